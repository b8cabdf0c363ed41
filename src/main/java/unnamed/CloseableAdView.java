/*
 * Native ad view that adds a close button on top of AbstractNativeAdView. After the superclass
 * binds the ad data, the close view is made visible and wired to a click handler. A click detaches
 * the ad's root view, and also its parent when the parent's class name matches one of four fixed
 * names. It then tells the presenter's listener that the ad closed and reports the click to
 * Sensors Data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class CloseableAdView extends AbstractNativeAdView {


    public CloseableAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * When the presenter is null or there is no close view, the close view is left untouched, so
     * its visibility stays whatever the layout set.
     */
    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeAdPresenter) {
        long t = System.currentTimeMillis();
        super.setNativeDate(nativeAdPresenter);
        View closeView = getCloseView();
        if ((nativeAdPresenter != null) && (closeView != null)) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(v -> onCloseClick(nativeAdPresenter,v));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removal failures are swallowed so that onAdClosed and click tracking still run. The
     * presenter comes from the lambda in setNativeDate, which is set only when the presenter is
     * non-null.
     */
    @SensorsDataInstrumented
    private void onCloseClick(NativeAdPresenter<?> nativeAdPresenter,View view) {
        long t = System.currentTimeMillis();
        ViewGroup rootViewGroup = (ViewGroup) rootView.getParent();
        if (rootViewGroup != null) {
            try {
                String cls = rootViewGroup.getClass().getName();
                // The parent container is removed only when its runtime class name equals one of
                // these four strings.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cls)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cls)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cls)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cls)) {
                    ViewUtils2.removeFromParent(rootViewGroup);
                }
            } catch (Exception e) {
                // ignore
            }
        }

        try {
            ViewUtils2.removeFromParent(rootView);
        } catch (Exception e) {
            // ignore
        }
        AdListener adListener = nativeAdPresenter.getListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        // Click report that goes with the SensorsDataInstrumented annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
