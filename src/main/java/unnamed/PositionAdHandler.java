/*
 * Turns the result of an ad-position lookup into one ad request on an AdCallback. A configuration
 * with at least one ad config makes the handler take the first entry's ad id and pass it to loadAd
 * on the main thread. A missing or empty configuration, or an error reported through onMessage,
 * goes through requestAd instead. There a fallback id set earlier with setAdId is loaded if
 * present, and otherwise the error is handed on. setLogTag should be called before any callback,
 * since every log line uses logTag.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class PositionAdHandler implements AdListener2 {

    /**
     * Put in front of each log message and passed to the load report.
     */
    private final String positionId;
    /**
     * May be null; then no request and no error is ever delivered.
     */
    private final AdCallback loader;
    /**
     * Fallback id used only on failure paths; it stays null until setAdId is called.
     */
    private String adId;
    private String logTag;

    public PositionAdHandler(String positionId, AdCallback loader) {
        this.positionId = positionId;
        this.loader = loader;
    }

    /**
     * Failure path: loads the fallback adId if one is set, else forwards errCode and errMsg to
     * loader.onMessage. Both run inside a Runnable posted through
     * ThreadDispatcher.runOnMainThread, so the callback runs on the main thread.
     */
    private void requestAd(int errCode, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058425L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis1 = System.currentTimeMillis();
                // adId is read when the Runnable runs, not when it is posted, so a setAdId call
                // made in between is seen. TextUtils.isEmpty treats both null and "" as no
                // fallback.
                if (TextUtils.isEmpty(adId)) {
                    loader.onMessage(errCode, errMsg);
                } else {
                    loader.loadAd(adId);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1713948058425L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058425L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adId = id;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058425L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPositionReceived(PositionConfigBean configBean) {
        long currentTimeMillis = System.currentTimeMillis();
        if (configBean == null || configBean.getAdConfig() == null || configBean.getAdConfig().isEmpty()) {
            Logger5.error(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAd(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058425L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first config entry is used; this local shadows the adId field, so the fallback
        // id plays no part on this path.
        final String adId = configBean.getAdConfig().get(0).getAdId();
        // Unlike requestAd, a null loader here still logs the success line before doing nothing.
        if (loader != null) {
            ThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    loader.loadAd(adId);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1713948058425L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058425L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onMessage(int errorCode, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.error(logTag, positionId + errorMessage);
        AnalyticsReporter.getInstance(AppBootstrap.getApplication()).reportAdLoad(3, positionId, "", "", errorMessage);
        requestAd(errorCode, errorMessage);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058425L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receiver for PositionAdHandler: subclasses must implement loadAd and may override onMessage,
     * whose default does nothing.
     */
    public static abstract class AdCallback implements AdListener2 {

        @Deprecated
        @Override
        public final void onAdPositionReceived(PositionConfigBean configBean) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058425L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onMessage(int errorCode, String errorMessage) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058425L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 发起广告请求
         * @param adId 广告id
         */
        public abstract void loadAd(String adId);
    }

    /**
     * Can be called at any time; log calls made before it pass a null tag.
     */
    public void setLogTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logTag = tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058425L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
