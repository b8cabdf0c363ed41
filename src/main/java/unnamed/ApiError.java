/*
 * Turns a Volley error into a numeric code and a message kept in public final fields.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ApiError {
    public final int code;
    public final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A YGServerError keeps its own error code. Any other error uses the HTTP status, or -1 when
     * there is no response or the error is null: a timeout with no networkResponse gives -1, and a
     * 404 reply gives 404.
     */
    public static ApiError fromVolleyError(VolleyError error) {
        if (error instanceof YGServerError) {
            return new ApiError(((YGServerError) error).getErrorCode(), error.getMessage());
        }
        int code = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new ApiError(code, error != null ? error.getMessage() : null);
    }

    public int getErrorCode2() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
