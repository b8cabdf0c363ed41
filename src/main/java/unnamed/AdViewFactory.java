/*
 * Declares creation of an AdView2 for a context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdViewFactory {
    AdView2 createView(Context context, ViewGroup container);
}
