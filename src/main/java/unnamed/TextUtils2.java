/*
 * True only when text is non-null and non-empty; whitespace such as " " still counts as valid.
 */
package unnamed;

import android.text.TextUtils;

public class TextUtils2 {
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text);
    }
}
