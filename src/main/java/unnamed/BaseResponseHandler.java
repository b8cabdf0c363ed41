/*
 * Routes onDataBound to the abstract onSuccess, so subclasses only implement onSuccess.
 */
package unnamed;

public abstract class BaseResponseHandler implements INativeAdListener {

    public abstract void onSuccess(NativeAdPresenter<?> dataModel);

    @Override
    public void onDataBound(NativeAdPresenter<?> data) {
        onSuccess(data);
    }
}
