/*
 * Ties an ad loader to its position config: the constructor registers a task under key and builds
 * a PositionAdLoader that holds this loader, the config and the request context. Later calls work
 * through that shared state: setTimeoutMillis looks the task up again by the same key,
 * setPositionConfig pushes new config into the holder, and getTag returns the key fixed at
 * construction. Each method times itself in wall-clock milliseconds and prints the elapsed time
 * only when it passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdPositionLoader2 extends AbstractAdLoaderManager {

    /**
     * Field initializers run after the super constructor returns, so adUnitId is read as the
     * superclass constructor left it; because adKey is final, later changes to adUnitId are not
     * reflected in getTag.
     */
    public final String adKey = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adUnitId;
    public PositionConfigBean positionConfig; //广告位配置
    public RequestConfig2 adContext;

    public AdPositionLoader2(RequestConfig2 adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);
        this.key = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        this.adContext = adContext;
        this.positionConfig = positionConfig;
        // Registration has to come before any setTimeoutMillis call, which finds the timer by this
        // same key and does nothing if the lookup returns null.
        AdTaskRegistry.registerTask(key);
        loaderHolder = new PositionAdLoader(this, positionConfig, adContext, isReadyToLoad());
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        super.onFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058432L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String str = adKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058432L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setTimeoutMillis(long l) {
        long startTime = System.currentTimeMillis();
        StageTimer timer = AdTaskRegistry.getTask(key);
        if (timer != null) {
            timer.setTimeoutMillis(l);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058432L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfigBean;
        // Updating loaderHolder as well as the field keeps both in step; loaderHolder is set in
        // the constructor, so it exists for any fully built instance.
        loaderHolder.updateConfig(positionConfigBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058432L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingLoader() {
        long startTime = System.currentTimeMillis();
        // Returns true when no config is set or the config reports itself empty, and false
        // otherwise.
        boolean bl = positionConfig == null || positionConfig.isEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058432L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

}
