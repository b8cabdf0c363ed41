/*
 * Before handing an ad to BannerImageRender for drawing, applies the configured aspect ratio to
 * the container when that container is a RatioLayout.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

/**
 * 比例广告图显示类
 *
 */
public class RatioAdView extends BannerImageRender {

    /**
     * Only a RatioLayout is accepted, so the instanceof check in showMaterial passes unless the
     * inherited container field is replaced later.
     */
    public RatioAdView(RatioLayout container) {
        super(container);
    }

    @Override
    public void showMaterial(NativeAdPresenter<?> nativeAdPresenter) {
        long startTime = System.currentTimeMillis();
        do {
            // Only a positive ratio is applied. With a ratio of 0 or below, the layout keeps its
            // current ratio and only the parent drawing runs.
            if (ratio > 0 && container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(ratio);
            }
            // The ratio is set first so the container is sized before the material is drawn into
            // it.
            super.showMaterial(nativeAdPresenter);
        } while (false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058587L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
