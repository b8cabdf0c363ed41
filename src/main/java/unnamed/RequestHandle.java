/*
 * Wraps one Volley Request in a handle that only the static factories can make; create,
 * forRequest, from and fromRequest all build a new handle the same way, so two calls give distinct
 * objects.
 */
package unnamed;

import com.android.volley.Request;

public class RequestHandle {
    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle create(Request<?> request) {
        return new RequestHandle(request);
    }

    public static RequestHandle forRequest(Request<?> request) {
        return create(request);
    }

    public static RequestHandle from(Request<?> request) {
        return create(request);
    }

    public static RequestHandle fromRequest(Request<?> request) {
        return create(request);
    }
}
