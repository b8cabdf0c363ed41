/*
 * Sends a caller-supplied JSON object through BaseApiClient's request builder to a URL made by
 * getUrl, and routes the reply to the caller's success and error listeners. getFunName gives the
 * base class a decoded name. Every method except the constructor records start and end times. It
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class FunctionRequest extends BaseApiClient {

    private final String endpoint = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public FunctionRequest(Context context) {
        super(context);
    }

    /**
     * Overrides the base client's name hook with a string that is decoded again on every call.
     */
    @Override
    public String getFunName() {
        long startMs = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058117L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return funName;
    }

    /**
     * object must be non-null. It becomes the request parameters as is, and the two listeners are
     * passed through to receive the JSONObject reply or the error.
     */
    public void postJson(@NonNull JSONObject object, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errListener) {
        long startMs = System.currentTimeMillis();
        // The base class's getUrl builds the URL from two decoded parts, and it is rebuilt on each
        // call.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setMethod takes the builder's numeric method code. sendPlain is called on the result of
        // build, so build must come first in the chain.
        requestBuilder()
                .setUrl(url)
                .setParams(object)
                .setSuccessListener(listener)
                .setErrorListener(errListener)
                .setMethod(1)
                .build()
                .sendPlain();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058117L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void reportEvent(int appId, String posId, String reportType, String eventName, String style, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errListener) {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058117L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
