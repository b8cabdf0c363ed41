/*
 * Fetches a content configuration for a key over the network, then hands the pending request to a
 * platform-specific module from ModuleRegistry, chosen by the request's type and the platform
 * string in the configuration. Callers construct it, optionally call setActivity, set one request,
 * call setConfigKey, then call load(). The loader registers itself as both the success and the
 * error listener, so the result always comes back to onSuccess or onError. Unknown platforms and
 * network failures both end in onError, which passes the message to the error callback of the
 * pending request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 内容广告的统一加载类
 *
 */
public class ContentAdLoader implements Callbacks.SuccessCallback,
        Callbacks.ErrorListener {
    private final ContentNetworkController networkController;
    private String configKey;
    /**
     * Holds only the last request set, whatever its kind; typed as Object so that handleConfig and
     * onError can branch on its runtime type.
     */
    private Object pendingRequest;

    private final Context appContext;
    /**
     * Stays null unless setActivity is called, and is passed unchanged to the novel, video and
     * content modules.
     */
    private Activity activity;

    public ContentAdLoader(Context context) {
        networkController = new ContentNetworkController(context);
        // The application context, not the caller's context, is what the info loaders receive, so
        // they do not depend on the activity's lifetime.
        this.appContext = context.getApplicationContext();
    }

    public ContentAdLoader setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ContentAdLoader setPendingRequest(NovelRequest request) {
        this.pendingRequest = request;
        return this;
    }

    public ContentAdLoader setPendingRequest(VideoRequest request) {
        this.pendingRequest = request;
        return this;
    }

    public ContentAdLoader setPendingRequest(InfoRequest request) {
        this.pendingRequest = request;
        return this;
    }

    /**
     * Although named differently, this fills the same slot as the setPendingRequest overloads and
     * replaces any earlier request.
     */
    public ContentAdLoader setContentRequest(ContentRequest request) {
        this.pendingRequest = request;
        return this;
    }

    public ContentAdLoader setConfigKey(String configKey) {
        this.configKey = configKey;
        return this;
    }

    /**
     * Returns at once; the configuration arrives later through onSuccess or onError on this
     * object. If setConfigKey was never called, a null key is passed as is.
     */
    public void load() {
        networkController.getContentConfig(this.configKey)
                .setListener(this)
                .setErrorListener(this)
                .request();
    }

    /**
     * Requires a non-null config, because config.platform is read without a check. Each platform
     * is compared by calling equals on the constant's string, so a null platform falls through to
     * the else branch; for example, a VideoRequest whose platform matches none of its three
     * constants is reported through onError. A null or unrecognised pendingRequest does nothing.
     */
    public void handleConfig(final ContentConfig config) {
        final String platform = config.platform;

        if (pendingRequest instanceof NovelRequest) {
            NovelRequest request = (NovelRequest) pendingRequest;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                // 执行小满的请求
                Logger3.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(XiaomanNovelLoader.class)
                        .load(activity, request, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                Logger3.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(CsjNovelLoader.class).load(activity, request, config);
            } else {
                // 先处理没有平台的情况
                String error = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + platform + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Logger3.logInfo(error);
                // The unknown platform is wrapped in a VolleyError and sent through onError, so
                // the caller's error callback fires as it would for a network failure.
                onError(new VolleyError(error));
            }
        } else if (pendingRequest instanceof VideoRequest) {
            VideoRequest request = (VideoRequest) pendingRequest;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                Logger3.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(CsjAdLoader.class).load(activity, request, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                Logger3.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(KsAdLoader.class).load(activity, request, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                // The shop platform is handled by the same loader class as the second video
                // platform.
                Logger3.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(KsAdLoader.class).load(activity, request, config);
            } else {
                // 先处理没有平台的情况
                String error = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + platform + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Logger3.logInfo(error);
                onError(new VolleyError(error));
            }
        } else if (pendingRequest instanceof InfoRequest) {
            InfoRequest request = (InfoRequest) pendingRequest;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                Logger3.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentLoaderFactory.class)
                        .loadInfo(appContext, request, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                Logger3.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(CsjAdLoader.class).loadInfo(appContext, request, config);
            } else {
                // 先处理没有平台的情况
                String error = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + platform + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Logger3.logInfo(error);
                onError(new VolleyError(error));
            }
        } else if (pendingRequest instanceof ContentRequest) {
            // No platform is checked here: every configuration goes to ContentLoader, and onError
            // has no callback for this request type.
            ModuleRegistry.getModule(ContentLoader.class).showContent(activity, (ContentRequest) pendingRequest, config);
        }
    }

    @Override
    public void onSuccess(Object config) {
        // Assumes the controller delivers a ContentConfig; any other object throws
        // ClassCastException here.
        handleConfig((ContentConfig) config);
    }

    @Override
    public void onError(VolleyError error) {
        // A null error still gets a fallback message, so the callback always receives a string.
        String errorMessage = error == null
                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : error.getMessage();
        // Each request type exposes its error callback through a different getter; for a
        // ContentRequest or no request, extras stays null and the error is dropped.
        LoadErrorCallback extras = null;
        if (pendingRequest instanceof NovelRequest) {
            extras = ((NovelRequest) pendingRequest).getExtras();
        } else if (pendingRequest instanceof VideoRequest) {
            extras = ((VideoRequest) pendingRequest).getLoader();
        } else if (pendingRequest instanceof InfoRequest) {
            extras = ((InfoRequest) pendingRequest).getStore();
        }
        if (extras != null) {
            extras.onLoadedError(errorMessage);
        }
    }
}
