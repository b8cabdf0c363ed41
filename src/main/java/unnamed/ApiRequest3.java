/*
 * Sends JSON POST requests through the shared JsonApiRequest builder. getFunName and getHost
 * override BaseApiClient hooks, giving a decoded name and the region code from UrlBuilder. Both
 * post methods pass a decoded path to the inherited getUrl, fill a JSONObject, build a request
 * with the caller's success and error listeners and a retry policy, and send it. A JSONException
 * while filling the body goes to the error listener, and nothing is sent. Every method times its
 * own body and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest3 extends BaseApiClient {

    public ApiRequest3(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTimeYg2 = System.currentTimeMillis();
        String object = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058616L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public String getHost() {
        // The host is whatever UrlBuilder.getRegionCode returns at call time, not a fixed string,
        // so each lookup can give a different host.
        long startTimeYg2 = System.currentTimeMillis();
        String object = UrlBuilder.getRegionCode();
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058616L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public void postTwoValues(String firstValue, String secondValue, Callbacks.SuccessListener<JSONObject> callback, Callbacks.ErrorListener errorListener) {
        long startTimeYg2 = System.currentTimeMillis();
        // Both values go under separate decoded keys in one JSON body; if either put throws, the
        // builder is never reached and no request is made.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);

            // The request is built from the application object returned by AppBootstrap, not from
            // the Context handed to the constructor. The retry policy receives 15000, 1 and 1.0F
            // unchanged.
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                    .setPath(url)
                    .setParams(params)
                    .setListener(callback)
                    .setErrorListener(errorListener)
                    .setPriority(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 1, 1.0F))
                    .build();
            // send is reached only after every key is set; the result is then reported through the
            // listeners given to the builder.
            request.send();
        } catch (JSONException e) {
            // With a null errorListener, a JSON failure is dropped silently. Wrapping it in
            // VolleyError lets callers handle it on the same path as request errors.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058616L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as postTwoValues but puts a single key in the body, with the same
     * error handling and retry settings.
     */
    public void postOneValue(String value, Callbacks.SuccessListener<JSONObject> callback, Callbacks.ErrorListener errorListener) {
        long startTimeYg2 = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                    .setPath(url)
                    .setParams(params)
                    .setListener(callback)
                    .setErrorListener(errorListener)
                    .setPriority(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 1, 1.0F))
                    .build();
            request.send();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058616L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
