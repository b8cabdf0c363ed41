/*
 * Extends ApiJsonRequest2 so that the JSON body the parent builds is gzip-compressed before it is
 * sent, and one fixed header is added to the ones the parent supplies. Both constructors only
 * forward to the parent; the second also passes a timeout in milliseconds.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonBodyRequest extends ApiJsonRequest2 {

    public JsonBodyRequest(int method,
                           String path,
                           JSONObject jsonRequest,
                           String APP_KEY,
                           Callbacks.SuccessCallback<JSONObject> successCallback,
                           Callbacks.ErrorListener listener) {
        super(method, path, jsonRequest, APP_KEY, successCallback, listener);
    }

    public JsonBodyRequest(int method, String path, JSONObject jsonRequest, String APP_KEY,
                           Callbacks.SuccessCallback<JSONObject> successCallback,
                           Callbacks.ErrorListener listener, int timeoutMs) {
        super(method, path, jsonRequest, APP_KEY, successCallback, listener, timeoutMs);
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();

        // The parent's serialized body is passed unchanged to FileUtils3.gzipCompress, and the
        // compressed bytes are what Volley sends in place of the plain JSON.
        byte[] bt = super.getBody();
        byte[] bytes = FileUtils3.gzipCompress(bt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();

        // Writes into the map the parent returns, so that map must be modifiable; if the same key
        // is already present, its value is replaced.
        Map<String, String> params = super.getHeaders();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

}
