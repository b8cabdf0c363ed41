/*
 * JSONObject with chaining put helpers that return this; errors from put, such as a non-finite
 * number, still throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectValue extends JSONObject {

    public JsonObjectValue putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    public JsonObjectValue putValue(String name, Object value) throws JSONException {
        put(name, value);
        return this;
    }
}
