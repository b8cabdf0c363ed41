/*
 * Wraps Baidu's NativeCPUManager to fetch content items for one channel. The constructor reads its
 * settings from a CpuAdRequestFactory and builds the manager with a listener. It stops early,
 * leaving the manager null, when the factory is null or the source id is empty. After
 * construction, startLoading requests the next page and schedules one retry on a main-thread
 * handler, which the listener cancels when any response arrives. Loaded items are wrapped as
 * BaiduContentWrapper and passed to the ContentLoadCallback under the slot id.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 加载并请求百度联盟CPU内容
 */
public final class CpuFeedLoader {
    // 当前内容频道ID
    private int slotId;
    // 请求使用对象
    private NativeCPUManager cpuManager;
    // 用于调度补发请求
    private Handler handler;
    // 请求超时时间，同时用作补发请求的延迟
    private int retryDelayMs;
    // 是否需要上报
    private boolean reportPending;
    // 当前请求页码
    private int loadCount = 0;
    /**
     * @param context 上下文
     * @param factory 百度广告请求工厂
     * @param callback 内容加载回调
     */
    public CpuFeedLoader(Context context, CpuAdRequestFactory factory, ContentLoadCallback callback) {
        if (factory == null) {
            // slotId is still 0 here, and handler and cpuManager stay null, so startLoading only
            // logs and returns.
            Logger3.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}) + slotId);
            return;
        }
        // 初始化工具
        this.handler = new Handler(Looper.getMainLooper());
        // 初始化常见配置参数
        this.slotId = factory.parseChannelId();
        final String sourceId = factory.getSourceId();
        // The same getPageSize value is later passed to the manager as the request timeout, and
        // the retry fires one second after it.
        this.retryDelayMs = factory.getPageSize();
        // With no source id the callback gets an error, and the manager is never created.
        if (TextUtils.isEmpty(sourceId)) {
            if (null != callback) callback.onLoadedContentError(StringCipher.decode(new byte[]{}, new byte[]{}));
            Logger3.logErrorWithTag(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.reportPending = true;
        final CpuAdListenerAdapter adListener = new CpuAdListenerAdapter() {
            @Override
            public void onAdError(String message, int finalErrorCode) {
                // Drops the pending retry so a failed response does not trigger a second request.
                handler.removeCallbacksAndMessages(null);
                Logger3.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}) + slotId);
                Logger3.logErrorWithTag(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + finalErrorCode
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                if (callback != null) {
                    // Messages containing the decoded marker text are replaced by a fixed error
                    // message; all others are forwarded unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                        callback.onLoadedContentError(StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else {
                        callback.onLoadedContentError(message);
                    }
                }
                // Undoes the increment from startLoading, so the next call asks for the same page
                // again; for example, page 2 fails, loadCount drops to 1, and the next call
                // requests 2.
                loadCount--;
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                handler.removeCallbacksAndMessages(null);
                Logger3.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}) + slotId);
                // This path keeps loadCount, so the next startLoading asks for the following page.
                if (list == null || list.isEmpty()) {
                    if (null != callback) {
                        callback.onLoadedContentError(StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                List<ContentItem> contentItemList = new ArrayList<>();
                for (IBasicCPUData cpuData : list) {
                    BaiduContentWrapper wrapper = new BaiduContentWrapper(cpuData);
                    wrapper.setContentConfig(factory.getConfig());
                    contentItemList.add(wrapper);
                }
                // The report is committed only on the first non-empty load after construction.
                if (reportPending) {
                    ReportKit.create(StringCipher.decode(new byte[]{}, new byte[]{})).addContentConfig(factory.getConfig()).commit();
                    reportPending = false;
                }
                if (null != callback) {
                    callback.onLoadedContent(String.valueOf(slotId), contentItemList);
                }
            }

            // Landing-page events are ignored.
            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
            }

            @Override
            public void onExitLp() {
            }
        };
        this.cpuManager = new NativeCPUManager(context, sourceId, adListener);
        // 请求条目
        cpuManager.setPageSize(factory.getItemCount());
        // 设置超时控制
        cpuManager.setRequestTimeoutMillis(factory.getPageSize());
        // 设置请求参数
        cpuManager.setRequestParameter(factory.buildAdRequest());
        this.reportPending = true;
    }

    /**
     * 开始加载内容
     */
    public void startLoading() {
        // A null manager means the constructor stopped early.
        if (cpuManager == null) {
            Logger3.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}) + slotId);
            return;
        }
        // The pre-increment makes the first call request page 1. The retry is then scheduled
        // retryDelayMs plus 1000 ms later, for example 4000 ms for a 3000 ms timeout.
        cpuManager.loadAd(++loadCount, slotId, true);
        // 超时后仍无响应则补发一次请求
        handler.postDelayed(this::retryLoad, retryDelayMs + 1000);
    }

    /**
     * 按当前页码重新请求
     */
    private void retryLoad() {
        Logger3.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}) + slotId);
        // Reuses loadCount without incrementing, so it asks for the same page as the unanswered
        // request, and it schedules no further retry.
        cpuManager.loadAd(loadCount, slotId, true);
    }
}
