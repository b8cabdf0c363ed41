/*
 * Adds no members; its constructor passes context and parent straight to DefaultAdView, so
 * inflation and binding all come from that class.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in: the view of ad style 10. No file holds its own layout, so it shows as the default style.
 */
public class Style10AdView extends DefaultAdView {

    public Style10AdView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
