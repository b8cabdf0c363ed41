/*
 * Volley Request base that stores a raw URL, a byte body and a success listener, and leaves reply
 * parsing to subclasses through a Callbacks result. Volley calls the final parseNetworkResponse
 * off the main thread; it wraps the Volley response in the project's NetworkResponse, asks the
 * abstract overload, and turns the outcome into a Volley Response with toResponse.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest2<T> extends Request<T> {
    private final String rawUrl;
    private final byte[] requestBody;
    private final Callbacks.SuccessListener<T> listener;

    public BaseRequest2(int method, String url, String requestBody,
                        Callbacks.SuccessListener<T> listener, Callbacks.ErrorListener errorListener) {
        // String bodies are encoded as UTF-8; a null string stays null, so getBody returns null
        // and no body is sent.
        this(method, url, requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8), listener, errorListener);
    }

    public BaseRequest2(int method, String url, byte[] requestBody,
                        Callbacks.SuccessListener<T> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.rawUrl = url;
        this.requestBody = requestBody;
        this.listener = listener;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    @Override
    public void deliverResponse(T response) {
        // With a null listener the parsed response is dropped without error.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() {
        return requestBody;
    }

    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copies the parent's headers into a new map, so subclasses can add entries even when the
        // parent's map is immutable.
        return new HashMap<>(super.getHeaders());
    }

    @Override
    protected final Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        return parseNetworkResponse(new NetworkResponse(response)).toResponse();
    }

    public abstract Callbacks<T> parseNetworkResponse(NetworkResponse response);
}
