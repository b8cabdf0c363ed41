/*
 * Adds error, warning and info callbacks to AdListener.
 */
package unnamed;

public interface AdCallback extends AdListener {
    void onAdError(ResultInfo error);

    void onAdWarning(ResultInfo info);

    void onAdInfo(AdCallbackInfo info);
}
