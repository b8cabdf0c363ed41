/*
 * Gets the input method service from the given Context to show the soft keyboard for a view, hide
 * it from that view's window, or hide it only when the service reports itself active.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {
    public static void showKeyboard(Context context, View edit) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        imm.showSoftInput(edit, 0);
    }
    public static void hideKeyboardIfShown(Context context, View edit) {
        // 仅在输入法处于激活状态时才隐藏键盘
        if (isKeyboardActive(context)) {
            hideKeyboard(context, edit);
        }
    }

    /**
     * A null service counts as inactive, so hideKeyboardIfShown then skips hiding.
     */
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imm != null && imm.isActive();
    }

    public static void hideKeyboard(Context context, View edit) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }
}
