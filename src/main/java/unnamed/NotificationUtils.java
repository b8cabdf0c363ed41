/*
 * Collapses the expanded notification panel by fetching the "statusbar" system service and
 * invoking its collapsePanels method through reflection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.Method;

public class NotificationUtils {

    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        try {
            Object service = context.getSystemService("statusbar");
            if (service == null) {
                return;
            }
            // If the method is missing or the call is refused, the exception is caught and only
            // printed.
            Method collapse = service.getClass().getMethod("collapsePanels");
            collapse.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
