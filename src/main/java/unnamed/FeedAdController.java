/*
 * Loads and positions native feed ads inside a host container view, keyed by an ad id string and
 * driven by JSON parameter objects. loadAd creates or reuses an AdComponent for an id and
 * registers a listener that reports load, error, click, close, visibility and size events to a
 * LoadListener as JSON strings; then it starts loading. Three maps hold per-id state: the
 * component, whether its load has finished, and the last requested visibility. updatePosition,
 * pauseAd, resumeAd and refreshAd act only on ids that loadAd has already registered, and
 * updatePosition also waits until onAdLoaded has marked the id ready. After destroy, position
 * updates, refreshes and the load and error callbacks return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdController {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * loadAd returns null while this is null; it is also the context for new ad containers and is
     * attached to each component once its ad has loaded.
     */
    private Activity activity;
    /**
     * Set to null by destroy; onAdLoaded checks for null before using it.
     */
    private FeedAdContainerView container;
    // 宿主窗口坐标（供布局处理使用）
    private final int[] windowLocation;

    /**
     * Holds one component per id; loadAd adds entries, and entries are only removed when destroy
     * clears the whole map.
     */
    private HashMap<String, AdComponent> adViews = new HashMap<>();
    /**
     * loadAd sets this to false on every call, including a reload of an existing id; onAdLoaded
     * sets it to true.
     */
    private HashMap<String, Boolean> adReady = new HashMap<>();// 广告 ready 标记
    // 广告可见标记
    private HashMap<String, Boolean> adVisibleFlags = new HashMap<>();

    /**
     * Set once by destroy and never reset, so this controller cannot be reused after destroy.
     */
    private boolean destroyed;

    /**
     * The window offset of the host container is read only once, here, so if the container moves
     * later, the offsets that updatePosition adds are not updated.
     */
    public FeedAdController(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        this.windowLocation = new int[]{0, 0};
        container.getLocationInWindow(windowLocation);
    }

    public void updatePosition(JSONObject params) {
        if (params == null) {
            return;
        }
        // dp 转 px
        int left = DisplayUtils2.dpToPxRound((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = DisplayUtils2.dpToPxRound((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // optString returns an empty string for a missing key, so a request without an id records
        // visibility under the empty-string key.
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean forceInteractive = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 记录广告可见状态

        adVisibleFlags.put(adId, visible);
        AdComponent component = adViews.get(adId);
        if(component == null) {
            return;
        }
        // 广告未 ready 时忽略位置更新
        if (!Boolean.TRUE.equals(adReady.get(adId))) {
            return;
        }
        if (destroyed) {
            return;
        }
        // Every early return in this method is silent, so the caller cannot tell whether the
        // layout was applied; for example, with left converting to 20 px and the host at window x
        // = 5, updateAdLayout receives 25.
        AdParams adParams = component.getAdParams();
        if (adParams == null) {
            return;
        }
        ViewGroup adContainer = adParams.getContainer();
        if (adContainer == null) {
            return;
        }
        // 坐标加上容器在窗口中的偏移
        this.container.updateAdLayout(
            adContainer,
            left + windowLocation[0],
            top + windowLocation[1],
            visible,
            forceInteractive
        );
    }

    /**
     * 暂停广告
     */
    public boolean pauseAd(JSONObject params) {
        // Returns true only when pause was called on a registered component; a null params object,
        // an empty id or an unknown id all give false.
        if (params == null) {
            return false;
        }
        
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing id key comes back from optString as an empty string, and this check rejects
        // it.
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdComponent component = adViews.get(adId);
        if (component == null) {
            return false;
        }
        component.pause();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 恢复广告
     */
    public boolean resumeAd(JSONObject params) {
        // Follows the same lookup and return rules as pauseAd, but calls resume.
        if (params == null) {
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdComponent component = adViews.get(adId);
        if (component == null) {
            return false;
        }
        component.resume();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Returns null only when params or activity is null; a JSONException from building the event
     * object is thrown to the caller.
     */
    public AdComponent loadAd(final JSONObject params, final LoadListener loadListener) throws JSONException {
        if (params == null || activity == null) {
            return null;
        }
        // Unlike pauseAd, this method does not reject an empty id; an empty id is used as a map
        // key like any other.
        final String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int widthPx = DisplayUtils2.dpToPxRound((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // 回调给调用方的事件数据
        final JSONObject event = new JSONObject();
        event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        // When the id already exists, its component is reused and the setListener call below
        // replaces its previous listener.
        AdComponent component = adViews.get(adId);
        // 标记：未 ready
        adReady.put(adId, false);

        if (component == null) {
            
            // A new id gets a fresh FrameLayout, which serves as the ad's container inside the
            // host.
            FrameLayout containerView = new FrameLayout(activity);
            // 如果提供了 width > 0，则设置 left/right 用于布局
            if (widthPx > 0) {
                // Setting the bounds directly gives the unmeasured view a width of widthPx until a
                // later layout pass sets its own bounds.
                containerView.setLeft(0);
                containerView.setRight(widthPx);
            }

            AdParams adParams = new AdParams();
            adParams.setActivity(activity);
            adParams.setAdId(adId);
            adParams.setContainer(containerView);

            // The component is stored in the map before load starts, so pauseAd and resumeAd can
            // find it while it is still loading.
            component = ComponentManager.Companion.getInstance().getAdService().createAdComponent(adParams);
            adViews.put(adId, component);
            String createdMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }

        component.setListener(new AdListener4() {

            @Override
            public void onAdLoaded() {
                // Once destroyed, a late load result neither changes the ready state nor reports
                // to the caller.
                if (destroyed) {
                    return;
                }

                // 标记：已 ready
                adReady.put(adId, true);

                // A failure to write the status is swallowed, and the event is still reported.
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loadListener != null) {
                    loadListener.call(event.toString());
                }
                // The component is read again from the map rather than captured, so if the map has
                // been cleared the attach steps are skipped.
                AdComponent finalComponent = adViews.get(adId);
                if (finalComponent == null) {
                    return;
                }
                AdParams adParams = finalComponent.getAdParams();
                // container becomes null after destroy, and this check guards the attach steps
                // that follow.
                if (container == null) {
                    return;
                }
                if (adParams == null) {
                    return;
                }
                ViewGroup adContainer = adParams.getContainer();
                if (adContainer == null) {
                    return;
                }
                // 标记广告容器在接入容器体系中
                container.attachAdContainer(widthPx, adContainer);
                // The steps run in this order: attach to the host, clear any old children, size
                // the container, then attach the activity to the component.
                adContainer.removeAllViews();
                // A view has null layout params until it is added to a parent, so this step must
                // stay after attachAdContainer.
                ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                // A width of 0 or less makes the container fill its parent; for example, 300 gives
                // exactly 300 px.
                layoutParams.width = widthPx <=0 ? ViewGroup.LayoutParams.MATCH_PARENT : widthPx;

                adContainer.setLayoutParams(layoutParams);
                finalComponent.attachActivity(activity);

                // 布局完成后回报广告尺寸
                adContainer.post(() -> {
                    // The posted block runs after the current layout work, so the measured height
                    // is often ready; the reported width is the requested widthPx converted back
                    // to dp, not a measured value.
                    try {
                        event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils2.pxToDpRound(widthPx));
                        
                        int realHeight = adContainer.getHeight();
                        // If no height is available yet, a global layout listener waits for the
                        // next layout pass; otherwise the height is reported at once.
                        if (realHeight <= 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // 使用一次性 GlobalLayoutListener
                            ViewTreeObserver.OnGlobalLayoutListener oneShot = new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // The first layout callback reports whatever height it sees,
                                    // even 0, and then removes itself, so at most one size report
                                    // comes from this listener.
                                    int h = adContainer.getHeight();
                                    try {
                                        // 上报高度
                                        event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                        event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils2.pxToDpRound(h));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String sizeMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + widthPx
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + h;
                                        if (loadListener != null) {
                                            loadListener.call(event.toString());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The listener is found again through the view tag rather than
                                    // through this, and the tag is cleared after removal.
                                    Object tag = adContainer.getTag();
                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        adContainer.setTag(null);
                                    }
                                }
                            };
                            // 保存引用，同时避免重复注册
                            Object preTag = adContainer.getTag();
                            // Removing the listener already stored in the tag keeps repeated loads
                            // of the same container from stacking layout listeners, because the
                            // view tag holds only the latest one.
                            if (preTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) preTag);
                            }
                            adContainer.setTag(oneShot);
                            ViewTreeObserver vto = adContainer.getViewTreeObserver();
                            vto.addOnGlobalLayoutListener(oneShot);
                        } else {
                            // 上报高度
                            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils2.pxToDpRound(realHeight));
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String sizeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + widthPx
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight;
                            if (loadListener != null) {
                                loadListener.call(event.toString());
                            }
                        }
                    } catch (JSONException e) {
                    }
                });
            }

            @Override
            public void onAdError(String error) {
                // An error leaves the ready flag false, so updatePosition keeps ignoring this id
                // until a later load succeeds.
                if (destroyed) {
                    return;
                }

                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (loadListener != null) {
                    loadListener.call(event.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
            }

            @Override
            public void onAdClicked() {
                // Unlike the load and error callbacks, the click, close and visible callbacks do
                // not check destroyed and still report after destroy.
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (loadListener != null) {
                    loadListener.call(event.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (loadListener != null) {
                    loadListener.call(event.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdVisible() {
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (loadListener != null) {
                    loadListener.call(event.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // 按记录的可见状态显示广告
                AdComponent finalComponent = adViews.get(adId);
                // The visibility recorded by updatePosition is applied here; if no update arrived
                // for this id, the container is hidden.
                if (null != finalComponent) {
                    ViewGroup adContainer = finalComponent.getAdParams().getContainer();
                    Boolean isShow = adVisibleFlags.get(adId);
                    isShow = isShow == null ? false : isShow;
                    container.setAdContainerVisible(adContainer, isShow);
                }

            }
        });

        component.load();
        return component;
    }

    /**
     * 刷新广告
     */
    public void refreshAd(final JSONObject params) {
        // destroy returns early here, and unknown ids are ignored.
        if (destroyed) {
            return;
        }
        if (adViews == null) {
            return;
        }
        final String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent component = adViews.get(adId);
        if (component == null) {
            return;
        }
        
        // 按记录的可见状态显示广告
        ViewGroup adContainer = component.getAdParams().getContainer();
        // Unlike loadAd, a refresh does not reset the ready flag, so updatePosition keeps moving
        // the ad while it reloads; the recorded visibility is applied before load is called again.
        Boolean isShow = adVisibleFlags.get(adId);
        isShow = isShow == null ? false : isShow;
        container.setAdContainerVisible(adContainer, isShow);
        // 通知广告组件执行刷新
        component.load();
    }

    public void destroy() {
        // The flag is set first, so callbacks that arrive after this call see it; only the
        // component map is cleared, while the ready and visibility maps keep their entries.
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (adViews != null) {
            adViews.clear();
        }
    }
}
