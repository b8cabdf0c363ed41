/*
 * Sends JSON POST requests to seven fixed endpoint paths. Each public method builds a body from
 * its arguments, resolves its URL with getUrl, and hands the URL, the body and the caller's
 * success and error listeners to a JsonApiRequest builder. getFunName and getHost override
 * BaseApiClient to supply a name and a host. Every method times its own run and prints the elapsed
 * time only when it exceeds a fixed threshold. Results come back only through the listeners, never
 * as return values.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseApiClient {
    /**
     * Endpoint paths are decoded once, when the class loads. Each public request method uses
     * exactly one of these seven constants, and no two methods share a path.
     */
    private static final String PATH_ROOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_ITEMS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_LOGIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_SUBMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_SEARCH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_UPDATE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiClient2(Context context) {
        super(context);
    }

    /**
     * Decodes the name again on every call rather than caching it.
     */
    @Override
    public String getFunName() {
        // Start of the timing check that every method repeats. The elapsed milliseconds are
        // printed with a decoded suffix only when they exceed the fixed threshold; otherwise
        // nothing is printed.
        long T = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * The host comes from UrlBuilder's region code at call time, not from a constant, so it
     * follows whatever UrlBuilder reports when the call is made.
     */
    @Override
    public String getHost() {
        long T = System.currentTimeMillis();
        String host = UrlBuilder.getRegionCode();
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Posts to PATH_ITEMS. value and extra are optional: TextUtils.isEmpty treats null and ""
     * alike, so either one leaves its key out. stringValue, number and isUsed are always written,
     * but a null stringValue makes org.json's put drop that key rather than store null. For
     * example, value "" with extra "x" gives a body of four keys.
     */
    public void postForm(String value, String stringValue, int number, int isUsed, String extra,
                         Callbacks.SuccessListener<JSONObject> successListener,
                         Callbacks.ErrorListener errorListener) {
        long T = System.currentTimeMillis();
        String url = getUrl(PATH_ITEMS);
        JSONObject object = new JSONObject();
        // A JSONException from any put is swallowed, and the request below is still sent with
        // whatever keys were added before it.
        try {
            if (!TextUtils.isEmpty(value)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stringValue);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isUsed);
            if (!TextUtils.isEmpty(extra)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
        } catch (JSONException ignored) {
        }
        // Builds the request from the URL, the body and both listeners, then sends it. The caller
        // learns the outcome only through successListener or errorListener.
        JsonApiRequest.newBuilder(mContext).setPath(url).setParams(object)
                .setListener(successListener).setErrorListener(errorListener)
                .setPriority(Request.Method.POST)
                .build().send();
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts to PATH_ROOT. When value is null or empty the body stays null rather than becoming an
     * empty object, so the request is built with no parameters at all.
     */
    public void postOptional(String value,
                             Callbacks.SuccessListener<JSONObject> successListener,
                             Callbacks.ErrorListener errorListener) {
        long T = System.currentTimeMillis();
        String url = getUrl(PATH_ROOT);
        JSONObject object = null;
        // The object is created only here, so an empty value never reaches put.
        if (!TextUtils.isEmpty(value)) {
            object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException ignored) {
            }
        }
        JsonApiRequest.newBuilder(mContext).setPath(url).setParams(object)
                .setListener(successListener).setErrorListener(errorListener)
                .setPriority(Request.Method.POST)
                .build().send();
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts to PATH_SEARCH with an empty JSON object, which is a non-null body carrying no fields.
     */
    public void getDefault(Callbacks.SuccessListener<JSONObject> successListener,
                           Callbacks.ErrorListener errorListener) {
        long T = System.currentTimeMillis();
        String url = getUrl(PATH_SEARCH);
        JSONObject object = new JSONObject();
        JsonApiRequest.newBuilder(mContext).setPath(url).setParams(object)
                .setListener(successListener).setErrorListener(errorListener)
                .setPriority(Request.Method.POST)
                .build().send();
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts to PATH_SUBMIT with the same shape as postForm minus extra. value is optional,
     * stringValue and number are always sent, and the fourth key is fixed to 1, where postForm
     * takes isUsed from the caller.
     */
    public void postWithCode(String value, String stringValue, int number,
                             Callbacks.SuccessListener<JSONObject> successListener,
                             Callbacks.ErrorListener errorListener) {
        long T = System.currentTimeMillis();
        String url = getUrl(PATH_SUBMIT);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(value)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stringValue);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ignored) {
        }
        JsonApiRequest.newBuilder(mContext).setPath(url).setParams(object)
                .setListener(successListener).setErrorListener(errorListener)
                .setPriority(Request.Method.POST)
                .build().send();
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts to PATH_UPDATE and puts value with no emptiness check. An empty string is sent as is,
     * while null removes the key and leaves an empty but non-null body.
     */
    public void postSingle(String value,
                           Callbacks.SuccessListener<JSONObject> successListener,
                           Callbacks.ErrorListener errorListener) {
        long T = System.currentTimeMillis();
        String url = getUrl(PATH_UPDATE);
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException ignored) {
        }
        JsonApiRequest.newBuilder(mContext).setPath(url).setParams(object)
                .setListener(successListener).setErrorListener(errorListener)
                .setPriority(Request.Method.POST)
                .build().send();
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like postOptional but targets PATH_LOGIN. A null or empty value means a null body
     * instead of an empty object.
     */
    public void postOptionalKey(String value,
                                Callbacks.SuccessListener<JSONObject> successListener,
                                Callbacks.ErrorListener errorListener) {
        long T = System.currentTimeMillis();
        String url = getUrl(PATH_LOGIN);
        JSONObject object = null;
        if (!TextUtils.isEmpty(value)) {
            object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException ignored) {
            }
        }
        JsonApiRequest.newBuilder(mContext).setPath(url).setParams(object)
                .setListener(successListener).setErrorListener(errorListener)
                .setPriority(Request.Method.POST)
                .build().send();
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts to PATH_CONFIG. A null or empty value gives an empty, non-null object here, unlike the
     * null body that postOptional and postOptionalKey send.
     */
    public void postQuery(String value,
                          Callbacks.SuccessListener<JSONObject> successListener,
                          Callbacks.ErrorListener errorListener) {
        long T = System.currentTimeMillis();
        String url = getUrl(PATH_CONFIG);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(value)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (JSONException ignored) {
        }
        JsonApiRequest.newBuilder(mContext).setPath(url).setParams(object)
                .setListener(successListener).setErrorListener(errorListener)
                .setPriority(Request.Method.POST)
                .build().send();
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
