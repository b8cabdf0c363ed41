/*
 * Listener notified when a NativeAdPresenter has its data bound.
 */
package unnamed;

public interface INativeAdListener {
    void onDataBound(NativeAdPresenter<?> data);
}
