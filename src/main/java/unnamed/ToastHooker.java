/*
 * Uses reflection to reach a Toast's inner object and replace its Handler with a DelegatingHandler
 * built around the previous one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 通过反射把 Toast 内部对象中的 Handler 换成 DelegatingHandler
 */
public class ToastHooker extends Toast {

    /**
     * Looked up once when the class loads and shared by every hookToast call.
     */
    private static Field tnField, handlerField;

    static {
        // If either lookup fails the exception is ignored and the fields stay null; hookToast then
        // fails inside its try and only prints the stack trace.
        try {
            tnField = Toast.class.getDeclaredField(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public ToastHooker(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {
        long time = System.currentTimeMillis();
        try {
            Object tn = tnField.get(toast);
            // The previous handler is read before replacement so the DelegatingHandler can be
            // built around it; calling hookToast twice on one toast wraps the wrapper again.
            Handler preHandler = (Handler) handlerField.get(tn);
            // 重置Handler
            handlerField.set(tn, new DelegatingHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058776L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
