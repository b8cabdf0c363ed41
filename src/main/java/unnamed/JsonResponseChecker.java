/*
 * A chain handler that parses the given text as JSON and accepts it only when one decoded key
 * holds exactly one decoded expected value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseChecker extends ChainedHandler {
    // True only when the JSON field is present and equals the expected value.
    @Override
    public boolean loadLocal(Context context, String json) {
        long l = System.currentTimeMillis();

        boolean matched;
        // Leaving the block by break skips the fallback assignment; every other path, including a
        // parse failure caught below, falls through to false.
        check: {
            try {
                String value = (new JSONObject(json)).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(value)) {
                    String expected = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (value.equals(expected)) {
                        matched = true;
                        break check;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            matched = false;
        }

        long elapsed = System.currentTimeMillis() - l;
        // The elapsed check only adds output and cannot change matched.
        if (elapsed > 1713948058517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return matched;
    }
}
