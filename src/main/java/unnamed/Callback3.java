/*
 * Factory that builds an AdView2 from a view type, context, container and presenter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface Callback3 {
    AdView2 create(int viewType, Context context, ViewGroup container, NativeAdPresenter<?> callback);
}
