/*
 * Builds small JSON payloads and hands each one to EventReporter2.sendJsonObject under an event
 * name. Nested interfaces hold shared key strings and integer codes. Each report method fills a
 * fresh JSONObject, prints and swallows any JSONException, and sends the payload anyway, so a
 * failed put produces a payload without the later fields rather than no report. No state is kept
 * between calls; the only outside value read is the user token from AppBootstrap's config.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvents2 {

    // 定义常量接口
    public interface EventKeys {
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 定义常量接口
    public interface NetworkTypes {
        /**
         * Plain integer codes; the shown report methods take raw ints and do not check them
         * against these values.
         */
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
        int TYPE_FOUR = 4;
    }

    // 定义常量接口
    public interface ConnectionTypes {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }

    public static void reportLoginId(int loginId) {

        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();

        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginId);
            // The token is added only when it is non-empty, so without a token the payload carries
            // the login id alone. getConfig is called twice: once for the check and once for the
            // value.
            if (!TextUtils.isEmpty(AppBootstrap.getConfig().getUserToken())) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getUserToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter2.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 定义常量接口
    public interface UserKeys {
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 定义常量接口
    public interface StateCodes {
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
        int STATE_FIVE = 5;
        int STATE_SIX = 6;
    }

    /**
     * The value is put before the code, so if the first put threw, the second would not run and
     * neither field would be present.
     */
    public static void reportEventWithCode(int code, int value) {

        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();

        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter2.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same two-field shape as reportEventWithCode, with status in place of code. A status outside
     * StateCodes is sent as it is.
     */
    public static void reportEventWithStatus(int status, int value) {

        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();

        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter2.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
