/*
 * Reports events by handing a name and a JSON payload to the shared EventReporter4 instance,
 * either on the calling thread or through AsyncExecutor. It can also send a parameterless request
 * to a path resolved with getUrl and log when it succeeds. getFunName overrides BaseApiClient to
 * supply this client's name.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter3 extends BaseApiClient {

    public EventReporter3(Context context) {
        super(context);
    }

    /**
     * Runs inside the AsyncExecutor task. It only wraps saveLocally in the timing check.
     */
    private void saveTimed(String value, JSONObject object) {
        long T = System.currentTimeMillis();
        saveLocally(value, object);
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long T = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Returns as soon as the task is handed to AsyncExecutor. The task keeps a reference to the
     * same JSONObject, so changing it afterwards can change what gets dispatched.
     */
    public void saveInBackground(String value, JSONObject object) {
        long T = System.currentTimeMillis();
        AsyncExecutor.executeAsync(() -> saveTimed(value, object));
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches on the calling thread through EventReporter4's instance, which is obtained with
     * this client's context.
     */
    public void saveLocally(String value, JSONObject object) {
        long T = System.currentTimeMillis();
        EventReporter4.getInstance(mContext).dispatchEvent(value, object);
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * value is a path resolved through getUrl. The request uses method code 0 with null params.
     * Only a success listener is set, and it just logs, so a failure produces no callback here.
     */
    public void sendRequest(String value) {
        long T = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getUrl(value))
                .setMethod(0)
                .setParams(null)
                .setSuccessListener(response -> {
                    long ST = System.currentTimeMillis();
                    Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerElapsed = System.currentTimeMillis() - ST;
                    if (innerElapsed > 1713948058107L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build().sendPlain();
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
