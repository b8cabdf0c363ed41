/*
 * Builds and sends two plain configuration requests through the inherited request builder, one for
 * a main configuration and one for a backup, each with its own URL resolved by getHostCommerceNew.
 * The two differ in the URL and in the request method code passed to setMethod. The JSON result or
 * the error is handed to the caller's listeners, which are attached to the request unchanged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConfigFetcher2
        extends BaseApiClient {
    private final String decodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigFetcher2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result;
         result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058322L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void fetchMainConfig(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String mainConfigUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request uses method code 1, while the backup request uses 0; this method itself
        // returns nothing and any result reaches the caller only through the two listeners.
        requestBuilder().setUrl(mainConfigUrl).setSuccessListener(onSuccess).setErrorListener(onError).setMethod(1).build().sendPlain();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058322L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void fetchBackupConfig(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String backupConfigUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same chain as the main fetch except for the URL and method code 0, so the two requests
        // can be sent independently and in any order.
        requestBuilder().setUrl(backupConfigUrl).setSuccessListener(onSuccess).setErrorListener(onError).setMethod(0).build().sendPlain();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058322L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
