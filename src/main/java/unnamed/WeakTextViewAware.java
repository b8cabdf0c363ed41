/*
 * Base class for BannerListener implementations that must reach a TextView without keeping it
 * alive. The view is held through a WeakReference, so it can be garbage collected while the
 * listener still exists. getView therefore may return null, and subclasses must check before use.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewAware implements BannerListener {

    private WeakReference<TextView> viewRef;

    public WeakTextViewAware(TextView view) {
        // A null view leaves viewRef null, which getView reports as no view.
        if (view != null) {
            this.viewRef = new WeakReference<>(view);
        }
    }

    public TextView getView() {
        long omnnnm = System.currentTimeMillis();
        // Null when no view was given or the TextView has already been collected.
        TextView mTextView = viewRef == null ? null : viewRef.get();
        long elapsed = System.currentTimeMillis() - omnnnm;
        if (elapsed > 1713948058587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mTextView;
    }
}
