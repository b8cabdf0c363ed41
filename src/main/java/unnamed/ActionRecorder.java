/*
 * Shows a toast through ToastUtils2, doing nothing when the context is null.
 */
package unnamed;

import android.content.Context;

public class ActionRecorder {

    public static void show(Context context, String message) {
        if (context != null) {
            ToastUtils2.showText(context, message);
        }
    }
}
