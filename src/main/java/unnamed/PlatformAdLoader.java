/*
 * Acts as an ad loader that never requests an ad. It reports an ERROR source type, and startLoad
 * only logs the prefix, the platform info's name and the config item's ad platform before calling
 * finishLoad in the same call. The constructor captures those names and keeps the given platform
 * info, or a new DefaultChecker when it is null; getSourceInfo later returns that object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 不加载真实广告的加载器：来源类型为 ERROR，开始加载时只记录日志并直接结束加载
 */
public class PlatformAdLoader extends AdLoader {

    public String sourceId;
    public String platformName;
    public BaseAdController sourceInfo;

    public PlatformAdLoader(Context context, BaseAdController platformInfo, PositionConfigBean.PositionConfigItem configItem,
                            AdListener listener, PanelState state, String prefix) {
        super(context, platformInfo, configItem, listener, state, prefix);
        // A null platformInfo is tolerated, giving an empty sourceId and a DefaultChecker source
        // info, but configItem is read without a null check.
        sourceId = platformInfo != null ? platformInfo.getPlatformName() : "";
        platformName = configItem.getAdPlatform();
        sourceInfo = platformInfo == null ? new DefaultChecker() : platformInfo;
    }

    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        // The value is fixed, so this loader is never reported as backed by a real ad source.
        AdSourceType sourceType = AdSourceType.ERROR;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058459L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    @Override
    public void startLoad() {
        long start = System.currentTimeMillis();
        Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix);
        // The load log carries both names so a finished-without-ad load can be traced to its
        // platform info and its configured platform.
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{})
                + prefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No ad request happens between logging and this call, so each startLoad completes
        // synchronously.
        finishLoad();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058459L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058459L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public BaseAdController getSourceInfo() {
        long start = System.currentTimeMillis();
        // Returns the object chosen in the constructor, which is the DefaultChecker fallback when
        // no platform info was given.
        BaseAdController baseAdController = this.sourceInfo;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058459L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdController;
    }
}
