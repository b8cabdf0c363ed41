/*
 * Fluent front for a JsonRequestSender.Builder: each setter forwards its value to the wrapped
 * builder and returns this, so calls chain in any order. Several names differ from what they set:
 * setTag gives the URL, setLevel the method, setPriority the request tag and addHandler the retry
 * policy. Extra string pairs are gathered on this object instead of the delegate, and typed()
 * hands the whole builder to a UserInfoRequest.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder4 {
    /**
     * Stays null until putExtra adds the first pair.
     */
    public Map<String, String> extras;
    /**
     * Created once in the constructor from the context and written to by every setter except
     * putExtra.
     */
    public final JsonRequestSender.Builder delegate;

    /**
     * Private, so create is the only way to get an instance.
     */
    private RequestBuilder4(Context context) {
        this.delegate = JsonRequestSender.createBuilder(context);
    }

    public static RequestBuilder4 create(Context context) {
        // Each method measures its own run time and prints it only when it exceeds the fixed
        // threshold.
        long j = java.lang.System.currentTimeMillis();
        RequestBuilder4 builder = new RequestBuilder4(context);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public RequestBuilder4 addHandler(RetryPolicy handler) {
        long j = java.lang.System.currentTimeMillis();
        this.delegate.setRetryPolicy(handler);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int is passed through unchecked as the delegate's method value.
     */
    public RequestBuilder4 setLevel(int level) {
        long j = java.lang.System.currentTimeMillis();
        this.delegate.setMethod(level);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder4 putExtra(String key, String value) {
        long j = java.lang.System.currentTimeMillis();
        // Created on first use, and a repeated key replaces its earlier value, as HashMap.put
        // does.
        if (this.extras == null) {
            this.extras = new HashMap<>();
        }
        this.extras.put(key, value);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Pairs with the error listener given through setListener.
     */
    public RequestBuilder4 setJsonCallback(Callbacks.SuccessListener<JSONObject> successListener) {
        long j = java.lang.System.currentTimeMillis();
        this.delegate.setSuccessListener(successListener);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Array and object parameters go to separate delegate setters, setArrayParams and setParams.
     */
    public RequestBuilder4 setJsonArray(JSONArray params) {
        long j = java.lang.System.currentTimeMillis();
        this.delegate.setArrayParams(params);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Passes this builder, with its delegate and extras, to the new request, and T is fixed only
     * by the caller's target type.
     */
    public <T> UserInfoRequest<T> typed() {
        long j = java.lang.System.currentTimeMillis();
        UserInfoRequest<T> req = new UserInfoRequest<>(this);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return req;
    }

    public RequestBuilder4 setJsonObject(JSONObject jsonObject) {
        long j = java.lang.System.currentTimeMillis();
        this.delegate.setParams(jsonObject);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The string becomes the request URL on the delegate.
     */
    public RequestBuilder4 setTag(String tag) {
        long j = java.lang.System.currentTimeMillis();
        this.delegate.setUrl(tag);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder4 setListener(Callbacks.ErrorListener errorListener) {
        long j = java.lang.System.currentTimeMillis();
        this.delegate.setErrorListener(errorListener);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int goes to the delegate as its request tag.
     */
    public RequestBuilder4 setPriority(int priority) {
        long j = java.lang.System.currentTimeMillis();
        this.delegate.setRequestTag(priority);
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063690L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
