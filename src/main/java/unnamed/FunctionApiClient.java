/*
 * Sends three kinds of POST request through the request builder inherited from BaseApiClient, each
 * to a URL that UrlBuilder makes from the current region code, a decoded segment and one of the
 * decoded endpoint paths. postKeyValue puts two strings in a JSON body and drops the outcome.
 * postKeyValueWithCallback sends the same kind of body to another path and passes the outcome to
 * the caller's listeners. requestWithCallback posts with no body. Every method calls sendPlain and
 * returns before any response arrives.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionApiClient extends BaseApiClient {
    /**
     * These are decoded once, when the class loads, and each endpoint path fixes which endpoint
     * one of the request methods targets.
     */
    private static final String funNameValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String endpointPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondEndpointPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String defaultEndpointPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FunctionApiClient(Context context) {
        super(context);
    }

    /**
     * Decodes its constant again on each call instead of reading a static field.
     */
    @Override
    public String getFunName() {
        long __st = System.currentTimeMillis();
        String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058091L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __result;
    }

    public void postKeyValue(String firstField, String secondField) {
        long __st = System.currentTimeMillis();
        // The URL is built on each call from the region code returned at that moment, so a change
        // of region takes effect on the next request.
        String url = UrlBuilder.buildTimestampedString(UrlBuilder.getRegionCode(), StringDecoder.decode(new byte[]{}, new byte[]{}), defaultEndpointPath);
        JSONObject postData = new JSONObject();
        // A failed put is swallowed without any trace, so the request still goes out with whatever
        // fields were already added.
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstField);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondField);
        } catch (JSONException ignored) {
        }
        // Both listeners ignore the result, so callers of this method get no signal of success or
        // failure.
        requestBuilder().setUrl(url).setParams(postData).setSuccessListener(new Callbacks.SuccessListener() {
            public void onResponse(JSONObject jsonObject) {
                long __st = System.currentTimeMillis();
                long __el = System.currentTimeMillis() - __st;
                if (__el > 1713948058090L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(Object response) {
                long __st = System.currentTimeMillis();
                // The cast assumes the delivered response is a JSONObject; any other type throws
                // ClassCastException inside this listener.
                onResponse((JSONObject) response);
                long __el = System.currentTimeMillis() - __st;
                if (__el > 1713948058091L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long __st = System.currentTimeMillis();
                long __el = System.currentTimeMillis() - __st;
                if (__el > 1713948058090L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setMethod(Request.Method.POST).build().sendPlain();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058091L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestWithCallback(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long __st = System.currentTimeMillis();
        String url = UrlBuilder.buildTimestampedString(UrlBuilder.getRegionCode(), StringDecoder.decode(new byte[]{}, new byte[]{}), endpointPath);
        // No body is built for this endpoint, so setParams receives null.
        JSONObject body = null;
        requestBuilder().setUrl(url).setParams(body).setSuccessListener(onSuccess).setErrorListener(onError).setMethod(Request.Method.POST).build().sendPlain();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058091L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postKeyValueWithCallback(String firstField, String secondField, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long __st = System.currentTimeMillis();
        JSONObject postData = new JSONObject();
        // Unlike postKeyValue, a failure here prints its stack trace, but execution goes on and
        // the request is still sent with the fields added so far.
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstField);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondField);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body and the URL do not depend on each other, so building the URL after the body
        // changes nothing.
        String url = UrlBuilder.buildTimestampedString(UrlBuilder.getRegionCode(), StringDecoder.decode(new byte[]{}, new byte[]{}), secondEndpointPath);
        // The outcome goes straight to the caller's listeners, so the caller decides how success
        // and failure are handled.
        requestBuilder().setUrl(url).setParams(postData).setSuccessListener(onSuccess).setErrorListener(onError).setMethod(Request.Method.POST).build().sendPlain();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058091L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
