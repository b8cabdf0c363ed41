/*
 * Loads a banner ad into a caller-supplied container through AdLoadController3 and exposes the
 * ad's view once it appears. The constructor resolves the Activity behind the container and
 * registers callbacks. When the ad loads, the controller is asked to show it. When it shows, the
 * container's last child is captured as adView. When it closes, the removal listener receives the
 * placement provider. retryLoad either re-shows the captured view or asks the controller to load
 * again, and destroy drops every reference.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

/**
 * 广告控制器.
 *<p>
 * 通过 {@link AdLoadController3} 加载广告，并提供广告视图给外部使用。
 */
public final class AdBannerController {

    /**
     * Null when no Activity was found at construction and after destroy; onAdShow, retryLoad and
     * destroy check it before use.
     */
    private AdLoadController3 controller;
    /**
     * Set only by onAdShow and cleared only by destroy, so closing an ad leaves the old view here
     * for retryLoad to show again.
     */
    private View adView; // 广告视图
    private ContentBaiduInfoItemXmView.OnAdRemovedListener adListener;
    /**
     * Counts reload requests from retryLoad; it is never reset.
     */
    private int retryCount;

    // 最大重试次数
    private static final int MAX_RETRIES = 5;

    /**
     * 构造函数：初始化广告加载器.
     *
     * @param container 广告挂载容器
     * @param placementId 广告位
     */
    public AdBannerController(ViewGroup container, StaticStringProvider placementId) {
        // The container reaches the loader inside a PanelState, and onAdShow reads it back through
        // getFetchOptions to locate the shown view.
        PanelState optionContainer = new PanelState();
        optionContainer.setContainer(container);

        // Without an Activity the constructor returns early, so no listener is registered and
        // getAdView keeps returning null.
        final Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        if (activity == null) return;

        // The placement value is read once here, while the provider object itself is what
        // onAdClosed later hands to the listener.
        controller = new AdLoadController3(activity, new TextWrapper(placementId.getValue()), optionContainer);
        controller.initListener(new AdEventTimer() {
            // Shows the ad as soon as it loads, using the Activity captured at construction.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // 请求显示广告
                controller.show(activity);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713948058709L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                // destroy may have cleared the controller before this callback arrives.
                if (controller == null) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1713948058709L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 取容器中最后一个子 View 作为广告视图
                PanelState fetchOptions = controller.getFetchOptions();
                ViewGroup parent = fetchOptions == null ? null : fetchOptions.getContainer();
                if (parent != null) {
                    // The ad view is taken to be the most recently added child; with no children
                    // getChildAt(-1) yields null, leaving adView null.
                    View v = parent.getChildAt(parent.getChildCount() - 1);
                    AdBannerController.this.adView = v;
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713948058709L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the original placement provider to the listener, if one is set.
            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) adListener.onAdRemoved(placementId);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713948058709L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 销毁资源.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Repeated calls are harmless: the controller is destroyed once and then skipped.
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        adView = null;
        adListener = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058709L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置移除监听.
     */
    public void setAdListener(ContentBaiduInfoItemXmView.OnAdRemovedListener adListener) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier listener; passing null stops close notifications.
        this.adListener = adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058709L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取要添加的视图.
     */
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Null until an ad has shown, and again after destroy.
        View view = adView;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058709L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 已有广告视图时显示它，否则在重试次数内重新加载广告.
     */
    public void retryLoad() {
        long startTime = System.currentTimeMillis();
        // Re-showing an existing view does not use up a retry.
        if (adView != null) {
            ViewUtils2.show(adView);
        } else if (retryCount <= MAX_RETRIES && controller != null) {
            retryCount++;
            controller.markLoadStarted();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058709L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
