/*
 * Routes each onDataBound presenter to showMaterial, which every subclass must implement to render
 * it.
 */
package unnamed;

public abstract class AspectRatioBase extends BaseNativeAdListener {

    public abstract void showMaterial(NativeAdPresenter<?> presenter);

    @Override
    public void onDataBound(NativeAdPresenter<?> data) {
        showMaterial(data);
    }
}
