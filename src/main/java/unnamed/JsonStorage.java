/*
 * Keeps one JSON object as a string in a PreferenceStore opened with the application object.
 * saveJson writes its toString form and loadJson parses it back, both under the same decoded key,
 * so a save followed by a load yields an equivalent object.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStorage {

    private final PreferenceStore store;

    public JsonStorage() {
        store = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Missing or empty stored text yields a new empty object; text that fails to parse prints the
     * stack trace and returns null.
     */
    public JSONObject loadJson() {
        long startTime;
        startTime = System.currentTimeMillis();
        String string = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = null;
        if (TextUtils.isEmpty(string)) {
            object = new JSONObject();
        } else {
            try {
                object = new JSONObject(string);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Overwrites the previous value; a null argument throws NullPointerException at toString.
     */
    public void saveJson(JSONObject jsonObject) {
        long startTime;
        startTime = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
