/*
 * Converts exceptions and Volley errors into the errors the content SDK passes on, and picks
 * between two host strings by the DeviceInfo4 mode. toVolleyError maps low-level exceptions to
 * YGServerError values with negative numeric codes. localizeError replaces missing and network
 * errors with messages from app resources. The host getters read the mode from ModuleRegistry2 on
 * each call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ErrorUtils {
    /**
     * The constructor always throws, so the class cannot be instantiated even through reflection;
     * all members are static.
     */
    private ErrorUtils() {
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the input unchanged when it is already a YGServerError and null for
     * CancellationException. Any other input, null included, becomes a new YGServerError with a
     * code chosen by type; null fails every instanceof test and ends with -11110001.
     */
    @Nullable
    public static VolleyError toVolleyError(Exception e) {
        long startTime = System.currentTimeMillis();
        VolleyError volleyError;
        if (e instanceof YGServerError) {
            volleyError = ((VolleyError) e);
        } else if (e instanceof JSONException) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            volleyError = new YGServerError();
            ((YGServerError) volleyError).setErrorCode(-11110002);
            ((YGServerError) volleyError).setMessage(msg);
        } else if (e instanceof ConnectException) {
            // ConnectException is a subclass of SocketException, so this branch must stay ahead of
            // the SocketException check below to give -11110003 rather than -11110005.
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            volleyError = new YGServerError();
            ((YGServerError) volleyError).setErrorCode(-11110003);
            ((YGServerError) volleyError).setMessage(msg);
        } else if (e instanceof SocketTimeoutException) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            volleyError = new YGServerError();
            ((YGServerError) volleyError).setErrorCode(-11110004);
            ((YGServerError) volleyError).setMessage(msg);
        } else if (e instanceof CancellationException) {
            // A cancellation yields no error at all, which is why the result is marked nullable.
            volleyError = null;
        } else if (e instanceof UnknownHostException
                || e instanceof UnknownServiceException
                || e instanceof SocketException) {
            // Unresolvable hosts, unknown services and every remaining socket failure share
            // -11110005.
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            volleyError = new YGServerError();
            ((YGServerError) volleyError).setErrorCode(-11110005);
            ((YGServerError) volleyError).setMessage(msg);
        } else {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            volleyError = new YGServerError();
            ((YGServerError) volleyError).setErrorCode(-11110001);
            ((YGServerError) volleyError).setMessage(msg);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063690L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volleyError;
    }

    public static String getSceneHost() {
        long startTime = System.currentTimeMillis();
        String string;
        // Mode 0 selects the first string and any other mode value selects the second; the mode is
        // read afresh on every call.
        if (ModuleRegistry2.get(DeviceInfo4.class).getMode() == 0) {
            string = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            string = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063690L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getContentHost() {
        long startTime = System.currentTimeMillis();
        String string;
        // Uses the same mode test as getSceneHost, with its own pair of host strings.
        if (ModuleRegistry2.get(DeviceInfo4.class).getMode() == 0) {
            string = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            string = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063690L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Never returns null, since a null input becomes a generic message. Other errors that are not
     * network failures, YGServerError included, pass through unchanged.
     */
    @NonNull
    public static VolleyError localizeError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // The context holder is fetched even when the error is returned as is, so the
        // AppContextHolder3 module must be registered before any call.
        AppContextHolder3 contextHolder = ModuleRegistry.getModule(AppContextHolder3.class);
        Context context = contextHolder.getApplicationContext();
        if (error == null) {
            error = (new VolleyError(context.getString(R.string.content_sdk_error_message)));
        } else if (error instanceof NoConnectionError) {
            error = (new VolleyError(context.getString(R.string.content_sdk_error_message_no_network)));
        } else if (error instanceof NetworkError) {
            error = (new VolleyError(context.getString(R.string.content_sdk_error_message_network_error)));
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063690L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }
}
