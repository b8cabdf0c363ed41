/*
 * Sends JSON requests to endpoints whose URLs are built from a channel id, the name from
 * getFunName and a per-call path. postJson and postJsonList wrap the caller's string, and
 * optionally a list, in a JSONObject body. getString sends an empty body and hands the response to
 * its listener as text. Every request goes through JsonApiRequest's builder with priority 1, using
 * the mContext inherited from BaseApiClient.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunRequest extends BaseApiClient {

    /**
     * The context is kept by the parent class as mContext, which every request builder below
     * needs.
     */
    public FunRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getFunName() {
        long aaa = System.currentTimeMillis();
        String str =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - aaa;
        if (elapsed > 1713948058548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getUrl(String path) {
        long aaa = System.currentTimeMillis();
        String str =  UrlBuilder.buildTimestampedString(
                UrlBuilder.getChannelId(),
                getFunName(),
                path
        );
        long elapsed = System.currentTimeMillis() - aaa;
        if (elapsed > 1713948058548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The body always carries jsonString under one key. The list goes under a second key as a JSON
     * array only when it is non-null and non-empty. Success and error listeners are passed to the
     * request unchanged.
     */
    public void postJsonList(String jsonString, List<String> list, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long aaa = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString);
            // For example, ["a","b"] is sent as the array ["a","b"], while null or an empty list
            // leaves the second key out of the body entirely.
            if (list != null && list.size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(list));
            }
        } catch (JSONException e) {
            // A put failure is only printed; the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        JsonApiRequest.newBuilder(mContext)
                .setPath(url)
                .setParams(jsonObject)
                .setPriority(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - aaa;
        if (elapsed > 1713948058548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same request as postJsonList without the list field: a one-key body holding jsonString.
     */
    public void postJson(String jsonString, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long aaa = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonApiRequest.newBuilder(mContext)
                .setPath(url)
                .setParams(jsonObject)
                .setPriority(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - aaa;
        if (elapsed > 1713948058548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON object as params and turns the JSON response into a string before
     * calling successListener; errors reach errorListener directly.
     */
    public void getString(Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errorListener) {
        long aaa = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest.newBuilder(mContext)
                .setPath(url)
                .setParams(new JSONObject())
                .setListener(jsonObject -> {

                    long aa = System.currentTimeMillis();
                    // toString() yields the response as compact JSON text, so callers receive the
                    // raw object, not a chosen field.
                    successListener.onSuccess(jsonObject.toString());
                    long innerElapsed = System.currentTimeMillis() - aa;
                    if (innerElapsed > 1713948058548L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .setErrorListener(errorListener)
                .setPriority(1)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - aaa;
        if (elapsed > 1713948058548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
