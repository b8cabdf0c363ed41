/*
 * Carries the settings for one ad request: context and activity, position id, tags, target
 * containers, view factory, load and show flags, reward value, listener and extra text. It is a
 * plain mutable holder with no validation, so each field is null or false until set. Several
 * setters with different names write the same field, and the last call wins whichever name it
 * used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdParams {
    private Context context;
    private Activity activity;
    private String positionId;
    private String sourceName;
    private String sourceId;
    private String tag;
    private String adTag;
    private String keyName;
    private ViewGroup container;
    private ViewGroup bannerContainer;
    private AdViewFactory viewFactory;
    private boolean pending;
    private boolean autoLoad;
    private boolean autoShow;
    private String rewardValue;
    private AdListener4 listener;
    private String extra;

    /**
     * Falls back to activity when no context was set, so calling only setActivity is enough for
     * readers that need a Context; returns null when neither is set.
     */
    public Context getContext() {
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns only the activity field, never context, even when context holds an Activity.
     */
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Reads the same field as getPositionId. The setters setPosId, setPlacement, setAdUnitId,
     * setPlaceId and setAdId also write it, so setPosId("a") followed by setAdId("b") leaves both
     * getters returning "b".
     */
    public String getPlacementId() {
        return positionId;
    }

    public void setPosId(String posId) {
        this.positionId = posId;
    }

    public void setPlacement(String placement) {
        this.positionId = placement;
    }

    public void setAdUnitId(String adUnitId) {
        this.positionId = adUnitId;
    }

    public void setPlaceId(String placeId) {
        this.positionId = placeId;
    }

    public void setAdId(String adId) {
        this.positionId = adId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public AdViewFactory getViewFactory() {
        return viewFactory;
    }

    public void setViewFactory(AdViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    public AdListener4 getListener() {
        return listener;
    }

    public void setListener(AdListener4 listener) {
        this.listener = listener;
    }

    /**
     * Writes the same field as setListener, so whichever of the two runs last decides the
     * listener.
     */
    public void setAdListener(AdListener4 listener) {
        this.listener = listener;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
