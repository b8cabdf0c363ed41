/*
 * Posts JSON payloads to a commerce endpoint through the request machinery inherited from
 * BaseApiClient. Each post method resolves the URL with getHostCommerceNew, wraps the caller's
 * data in a new envelope object and logs it. It then builds a request with the same retry policy
 * and method code and sends it with sendPlain, handing results to the caller's success and error
 * listeners. The methods differ only in how the envelope is shaped and whether the data is
 * encrypted.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSender extends BaseApiClient {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 初始化
     */
    public RequestSender(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058613L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return funName;
    }

    /**
     * The envelope always carries the event type. The data is added only when non-null, and then
     * in encrypted string form together with a boolean flag marking it as encrypted.
     */
    public void postEvent(String type, JSONObject data, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject json = new JSONObject();
        try {

            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), type);
            // With null data, only the type field is sent.
            if (data != null) {
                String data_en = StringCodec.encrypt(data.toString());
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), data_en);
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Reached if encryption or a put fails. The raw, unencrypted data object is stored
            // instead, so the request still goes out.
            try {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), data);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Logs the unencrypted type and data only in debug mode. Formatting failures here are
        // swallowed so logging can never block the send.
        if (AppBootstrap.isDebugMode() && data != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), type);
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), data);
                Logger5.debug(logTag, JsonUtils2.formatJson(jsonObject.toString()));
            } catch (Exception e) {
                //忽略调试时错误，
            }
        }
        // The same policy values are repeated in all three post methods, so change them together.
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
        // The builder chain must end with build() before sendPlain(). The listeners passed in are
        // the only way the caller learns the outcome.
        requestBuilder()
                .setUrl(url)
                .setParams(json)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058613L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Wraps the data object unencrypted under one key, next to a boolean flag set to true.
     */
    public void postJson(JSONObject data, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    true);
            json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike postEvent, this logs every time, not only in debug mode.
        Logger5.debug(logTag, JsonUtils2.formatJson(json.toString()));
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
        requestBuilder()
                .setUrl(url)
                .setParams(json)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058613L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * The simplest envelope: the data is nested under a single key, with no flag and no
     * encryption.
     */
    public void postPayload(JSONObject data, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger5.debug(logTag, JsonUtils2.formatJson(json.toString()));
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
        requestBuilder()
                .setUrl(url)
                .setParams(json)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058613L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }
}
