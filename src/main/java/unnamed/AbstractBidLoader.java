/*
 * AbstractBidLoader is the shared skeleton for loaders that take part in bidding: init stores the
 * placement data and starts the request, and startBidding resets state before handing off to the
 * subclass. When the auction settles, onBiddingWin or onBiddingLoss records the competing loader,
 * works out a price in hundredths, marks the outcome with load-state bits 4 or 8, and calls the
 * matching subclass hook. Both outcome paths run only in bidding mode, and report the result only
 * when a notice URL is present.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Bidding loader 的模板方法实现
 */
public abstract class AbstractBidLoader extends AdLoader {

    /**
     * Unlike upperLoader and lowerLoader, this is never assigned here.
     */
    public AdLoader relatedLoader;

    public NativeAdPresenter<?> presenter;

    /**
     * Held with placementId and the two notice URLs, all set together by init.
     */
    public Double ecpm;
    public String placementId;
    public String winNoticeUrl;
    public String lossNoticeUrl;

    /**
     * 出价
     */
    public int bidPrice;
    
    /**
     * 二价
     */
    public int secondPrice;
    
    /**
     * 上游
     */
    public AdLoader upperLoader;
     
     /**
      * 下游
      */
    public AdLoader lowerLoader;

    /**
     * 该字段已弃用
     */
    @Deprecated
    public boolean upstreamFlag;

    public AbstractBidLoader(Context context, BaseAdController baseAdController,
        PositionConfigBean.PositionConfigItem level, AdListener adListener, PanelState panelState, String placementId) {
        super(context, baseAdController, level, adListener, panelState, placementId);
    }

    @Override
    public boolean isBiddingLoader() {
        // The finally block measures elapsed wall-clock time and prints it only when it exceeds
        // the fixed threshold; it runs on every return path.
        long st = System.currentTimeMillis();
            try {
			
		return true;
			
            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058426L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }
    @Override
    public boolean supportsBidding() {
        long st = System.currentTimeMillis();
            try {
			
		return true;
			
            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058426L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * 初始化参数并开始Bidding
     */
    public void init(String placementId, Double ecpm, String winNoticeUrl, String lossNoticeUrl) {
        long st = System.currentTimeMillis();
            try {
			
        // The fields and setEcpm are written before prepareBidding and requestBidding run, and the
        // start time is recorded just before the request, so the statistics timing covers the
        // request itself.
        this.placementId = placementId;
        this.ecpm = ecpm;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        setEcpm(ecpm);
        prepareBidding();
        statistics.setBiddingStartTime(SystemClock.uptimeMillis());
        Logger5.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        requestBidding();

            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058426L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * 重置状态后交由子类 onPrepare 处理
     */
    public void startBidding() {
        long st = System.currentTimeMillis();
            try {
			
        Logger5.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlatformName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The load state is cleared before onPrepare, so bits 4 or 8 from an earlier round do not
        // carry into the new one.
        resetLoadState();
        onPrepare();

            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058426L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * 子类实现: 开始Bidding
     */
    public abstract void onPrepare();

    /**
     * Bidding 成功: 计算出价并通知子类
     */
    @Override
    public void onBiddingWin(AdLoader upperLoader) {
        long st = System.currentTimeMillis();
            try {
			
        super.onBiddingWin(upperLoader);

        if (isBiddingMode()) {
            // The deprecated flag is still written: true here and false on loss.
            this.upstreamFlag = true;
            // Adding 4 and removing 8 keeps the win and loss bits mutually exclusive.
            addLoadState(4);
            removeLoadState(8);
            // This must be stored before computeBidPrice, which reads upperLoader as its reference
            // price.
            this.upperLoader = upperLoader;
            bidPrice = computeBidPrice();
            Logger5.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlatformName() 
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The hook runs after bidPrice is set, so the subclass sees the final bid.
            onUpperLoaded();
            Logger5.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                    + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            if (!TextUtils.isEmpty(winNoticeUrl)) {
                EventReporter2.reportRecord(statistics, true, bidPrice);
            }
        }

            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058426L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            }
    }

    /**
     * 子类实现, 在 Bidding 成功的条件下触发
     */
    public abstract void onUpperLoaded();

    /**
     * Bidding 失败: 计算二价并通知子类
     */
    @Override
    public void onBiddingLoss(AdLoader lowerLoader) {
        long st = System.currentTimeMillis();
            try {
			
        super.onBiddingLoss(lowerLoader);
        
        if (isBiddingMode()) {
            this.upstreamFlag = false;
            addLoadState(8);
            removeLoadState(4);
            // lowerLoader is read on the next line, so a null argument in bidding mode fails
            // there.
            this.lowerLoader = lowerLoader;
            secondPrice = convertPrice(lowerLoader.getEcpm());
            Logger5.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lowerLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLowerLoaded();
            Logger5.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                    + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);

            // The loss is turned into a load failure unless the configuration says to skip it; the
            // loss report below is sent either way.
            if (!AdConfigManager.getInstance().shouldSkip()) {
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!TextUtils.isEmpty(lossNoticeUrl)) {
                EventReporter2.reportRecord(statistics, false, secondPrice);
            }
        }
        
            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058426L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            }
    }

    /**
     * 子类实现, Bidding 失败才会触发
     */
    public abstract void onLowerLoaded();

    /**
     * 计算出价
     */
    public int computeBidPrice() {
        long st = System.currentTimeMillis();
            try {
			
        final BigDecimal FLOOR_RATE = AdConfigManager.getInstance().getFloorRate();
        double d1 = 1d;
        double d2 = 5d;
        // Math.random() is in [0, 1), so this gives a whole number from 1 to 5, that is, a
        // markdown of 0.01 to 0.05.
        double increase = Math.floor(d1 + Math.random() * d2);
        // Without a winning upstream loader, the loader's own eCPM is the reference.
        double refer = upperLoader != null ? upperLoader.getEcpm() : getEcpm();
        // The bid is the lower of (own eCPM minus markdown) and (reference plus floor rate), times
        // 100, truncated by intValue and clamped at 0. For example, eCPM 2.00, markdown 3,
        // upstream 1.50 and floor rate 0.10 give min(1.97, 1.60) = 1.60, so the bid is 160.
        return Math.max(0, BigDecimal
            .valueOf(Math.min(getEcpm() - increase * 0.01d, refer + FLOOR_RATE.doubleValue()))
            .multiply(BigDecimal.valueOf(100)).intValue());

            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058426L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            }
    }

    /**
     * 计算二次价格
     */
    public int convertPrice(double originPrice) {
        long st = System.currentTimeMillis();
            try {
			
        final BigDecimal CEIL_RATE = AdConfigManager.getInstance().getCeilRate();

        // The price plus the ceiling rate, times 100 and rounded toward zero. For example, 1.234
        // plus 0.05 is 1.284, which gives 128.4 and then 128. Unlike computeBidPrice, there is no
        // clamp at 0.
        return BigDecimal.valueOf(originPrice).add(CEIL_RATE)
                .multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();

            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058426L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            }
    }


    /**
     * Returns the given view unchanged.
     */
    public AdView2 wrapLoadResult(AdView2 adView) {
        return adView;
    }
}
