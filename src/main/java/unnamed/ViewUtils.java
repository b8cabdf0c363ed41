/*
 * Static Android view helpers for detaching a view from its parent and converting dp to whole
 * pixels.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    public static void removeFromParent(View view) {

        long startMs = System.currentTimeMillis();

        // A null view, or a parent that is not a ViewGroup, is left as it is. Android requires a
        // view to be detached before it can be added to another parent.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
        }

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948057936L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dpToPx(Context context, float dp) {

        long startMs = System.currentTimeMillis();

        float density = context.getResources().getDisplayMetrics().density;

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948057936L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

}
