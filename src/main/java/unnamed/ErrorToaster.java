/*
 * Turns an exception or message into a short toast and tells the caller whether the error was a
 * network-layer (Volley) error. showError maps each Volley error subclass to its own fixed text.
 * It falls back to a default when the resulting text is blank. It then shows the toast on the main
 * thread, posting it there when called from another thread. The two wrappers pass no message of
 * their own, so their toast text comes only from the exception mapping or the fallback.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToaster {
    /**
     * Returns true only for a VolleyError. Any other exception keeps the caller's errorMessage and
     * returns false. A null context returns false before any toast is shown.
     */
    public static boolean showError(Context context, Exception errorException, String errorMessage) {
        boolean networkError = false;
        if (context == null) {
            return false;
        }
        if (errorException != null && errorException instanceof VolleyError) {
            // Tested first, so this error's own message is used. Every later branch replaces the
            // message with fixed text, and the final else covers any other VolleyError subclass.
            if (errorException instanceof StarbabaServerError) {
                errorMessage = ((StarbabaServerError) errorException).getMessage();
                networkError = true;
            } else if (errorException instanceof TimeoutError) {
                //网络超时错误
                errorMessage =
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                networkError = true;
            } else if (errorException instanceof ServerError) {
                errorMessage =
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                networkError = true;
            } else if (errorException instanceof ParseError) {
                errorMessage =
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                networkError = true;
            } else if (errorException instanceof NetworkError) {
                errorMessage =
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                networkError = true;
            } else if (errorException instanceof AuthFailureError) {
                errorMessage =
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                networkError = true;
            } else {
                errorMessage =
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                networkError = true;
            }

        }

        // Catches null, empty and whitespace-only text, including a blank message taken from
        // StarbabaServerError.
        if (errorMessage == null || TextUtils.isEmpty(errorMessage.trim())) {
            errorMessage =
                    StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a final local because errorMessage is reassigned above, and the
            // anonymous Runnable can only capture effectively final variables.
            final String finalErrorMessage = errorMessage;
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils2.makeToast(context, finalErrorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return networkError;
    }

    public static boolean showErrorObject(Context context, Object error) {
        Exception errorException = null;
        // A null or non-Exception error is passed on as null. So only the fallback text is shown
        // and false is returned.
        if (error != null && error instanceof Exception) {
            errorException = (Exception) error;
        }
        return ErrorToaster.showError(context, errorException, null);
    }

    public static boolean showErrorException(Context context, Exception error) {
        return ErrorToaster.showError(context, error, null);
    }
}
