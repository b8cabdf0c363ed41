/*
 * Sends one POST request with an empty JSON body to a URL built by the inherited getUrl, and
 * reports the result through the caller's success and error callbacks. getFunName and getHost
 * override methods of BaseApiClient, and getHost supplies the value of UrlBuilder.getRegionCode.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest extends BaseApiClient {
    /**
     * Log tag used when building or sending a request fails.
     */
    private static final String TAG = StringCipher.decode(new byte[]{}, new byte[]{});

    public ApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String result = StringCipher.decode(new byte[]{}, new byte[]{});
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058094L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value of UrlBuilder.getRegionCode unchanged as the host.
     */
    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        String regionCode = UrlBuilder.getRegionCode();
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058094L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return regionCode;
    }

    public void sendRequest(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringCipher.decode(new byte[]{}, new byte[]{}));

        try {
            // Sent as the request body with no fields set.
            JSONObject jsonObject = new JSONObject();
            // A failure anywhere in building, casting or sending ends up in the catch below.
            JsonApiRequest build = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                    .setPath(url)
                    .setParams(jsonObject)//body
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setPriority(Request.Method.POST)
                    .setRetryPolicy(new TimeoutRetryPolicy(30000,1,1))
                    .build();
            build.send();
        } catch (Exception e) {
            Logger5.errorWithThrowable(TAG, e);
            e.printStackTrace();
            // A thrown failure reaches the caller through the same error callback as request
            // errors, wrapped in a VolleyError. With no error listener, the exception is only
            // logged and printed.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058094L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
