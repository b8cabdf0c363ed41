/*
 * Adds nothing to DefaultAdView; the constructor only passes the context and parent through.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in: the fallback view of AdViewFactory2's styles. No file holds its own layout, so it shows as the default style.
 */
public class FallbackAdView extends DefaultAdView {

    public FallbackAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
