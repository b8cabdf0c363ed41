/*
 * Provides two small view helpers: one appends a decoded suffix to text under decoded substring
 * conditions, and the other loads a drawable and sets its bounds to its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class UiUtils {
    public static String appendSuffixIfMissing(String text) {
        // Text is returned unchanged unless it contains the first decoded string and neither of
        // the next two. A null text throws NullPointerException.
        return !text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? text
                : text + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static Drawable loadBoundedDrawable(Context context, int resourceId) {
        Drawable drawable = context.getResources().getDrawable(resourceId);
        // The bounds span the drawable's intrinsic size; for example, 24 by 24 gives a rect from
        // (0,0) to (24,24).
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
