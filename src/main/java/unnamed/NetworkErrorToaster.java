/*
 * Picks a message for a failed network request and shows it as a short toast on the main thread. A
 * Volley error chooses its own text: a YGServerError uses its message, known Volley subclasses map
 * to string resources, and the rest get the generic network error text. Other exceptions or null
 * use the caller's tips, falling back to the generic text when blank. The boolean result tells
 * whether the exception was recognised as a Volley error, not whether a toast appeared.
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
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * 网络错误提示
 */
public class NetworkErrorToaster {

    public static boolean showNetworkError(final Context context, Exception exception) {
        return showErrorToast(context, exception, null);
    }

    /**
     * 对象是异常时按异常提示，否则提示默认网络错误
     */
    public static boolean showErrorFromObject(final Context context, Object object) {
        Exception ex = null;
        // Any object that is not an exception, including null, is passed on as null, so the
        // generic message is shown.
        if (object != null && object instanceof Exception) {
            ex = (Exception) object;
        }
        return showErrorToast(context, ex, null);
    }

    public static boolean showErrorToast(final Context context, Exception ex, String tips) {
        // Without a context no string can be loaded, so nothing is shown and false is returned.
        if (context == null) {
            return false;
        }
        boolean found = false;
        // Once the exception is a VolleyError the caller's tips are overwritten, so they only take
        // effect for other exceptions.
        if (ex != null && ex instanceof VolleyError) {
            found = true;
            VolleyError ve = (VolleyError) ex;
            if (ex instanceof YGServerError) {
                tips = ((YGServerError) ex).getMessage();
            } else {
                if (ve instanceof TimeoutError) {
                    tips = context.getString(R.string.yg_sdk_network_error_timeout_tips);
                } else if (ve instanceof ServerError) {
                    tips = context.getString(R.string.yg_sdk_network_error_server_error_tips);
                } else if (ve instanceof ParseError) {
                    tips = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
                } else if (ve instanceof NetworkError) {
                    tips = context.getString(R.string.yg_sdk_net_work_error);
                } else if (ve instanceof AuthFailureError) {
                    tips = context.getString(R.string.yg_sdk_net_work_error);
                } else {
                    tips = context.getString(R.string.yg_sdk_net_work_error);
                }
            }
        }

        // Also covers an empty or whitespace-only message taken from a YGServerError.
        if (tips == null || TextUtils.isEmpty(tips.trim())) {
            tips = context.getString(R.string.yg_sdk_net_work_error);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //线程是主线程
            ToastUtils2.makeToast(context, tips, Toast.LENGTH_SHORT).show();
        } else {
            // Copied to a final local so the Runnable posted to the main thread can capture it.
            final String finalTips = tips;
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null)
                        ToastUtils2.makeToast(context, finalTips, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return found;
    }
}
