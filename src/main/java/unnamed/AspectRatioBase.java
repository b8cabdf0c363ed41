package unnamed;

public abstract class AspectRatioBase implements INativeAdListener {

    public abstract void showMaterial(NativeAdPresenter<?> presenter);

    @Override
    public void onDataBound(NativeAdPresenter<?> data) {
        showMaterial(data);
    }
}
