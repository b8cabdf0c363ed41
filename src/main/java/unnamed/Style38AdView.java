/*
 * Adds no members; its constructor passes context and parent straight to DefaultAdView, so
 * inflation and binding all come from that class.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in: the view of ad style 38. No file holds its own layout, so it shows as the default style.
 */
public class Style38AdView extends DefaultAdView {

    public Style38AdView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
