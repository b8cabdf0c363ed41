/*
 * Adds a Volley request to VolleyQueues' application queue and returns what add returns; enqueue
 * makes the same call under another name.
 */
package unnamed;

import com.android.volley.Request;

public class RequestDispatcher {
    public static <T> Request<T> dispatch(Request<T> request) {
        return VolleyQueues.getApplicationQueue().add(request);
    }

    public static <T> Request<T> enqueue(Request<T> request) {
        return dispatch(request);
    }
}
