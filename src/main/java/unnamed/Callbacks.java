/*
 * Parse outcome holding either a value with its cache entry or a VolleyError. Its listener
 * interfaces bridge Volley names and project names: SuccessListener's onSuccess forwards to
 * onResponse, SuccessCallback runs the other way, and ErrorListener routes onErrorResponse to
 * onError.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class Callbacks<T> {
    public interface SuccessListener<T> extends Response.Listener<T> {
        default void onSuccess(T response) {
            onResponse(response);
        }
    }

    /**
     * onSuccess is abstract here, so an implementer must write it; overriding onResponse as well
     * would skip it.
     */
    public interface SuccessCallback<T> extends SuccessListener<T> {
        @Override
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Callbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Callbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new Callbacks<>(result, cacheEntry, null);
    }

    public static <T> Callbacks<T> error(VolleyError error) {
        return new Callbacks<>(null, null, error);
    }

    /**
     * Success is decided by the error alone, so a success built with a null result still counts as
     * success.
     */
    public boolean isSuccess() {
        return error == null;
    }

    public Response<T> toResponse() {
        return isSuccess() ? Response.success(result, cacheEntry) : Response.error(error);
    }
}
