/*
 * Turns a raw network response into a String result for BaseRequest3. It decodes the body bytes
 * with a named charset and attaches cache headers parsed from the same response.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class StringRequest extends BaseRequest3 {

    public StringRequest(int method, String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public StringRequest(String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse response) {

        long startMs = System.currentTimeMillis();

        String parsed;
        try {
            // If the named charset is unsupported, the body is decoded with the platform default
            // charset instead, so parsing does not fail on the encoding.
            parsed = new String(response.data,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        Callbacks<String> result = Callbacks.success(parsed, CacheHeaderParser.parseCacheHeaders(response));

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058754L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
