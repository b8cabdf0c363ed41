/*
 * Captures one ad's eCPM, ID, price list, level and a numeric pricing type, built either from a
 * live AdLoader or from an AdConfig with an explicit type and level. The four isType checks
 * compare the stored type against the class constants. getTypeName uses them to pick a display
 * name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTypeInfo {
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public final double ecpm;
    /**
     * Not final, unlike the other fields, so the type can be reassigned after construction. Any
     * int is accepted here, not only the four constants.
     */
    public int type;
    public final int level;
    public final String adId;
    public final String priceList;

    public AdTypeInfo(AdLoader adLoader) {
        this.ecpm = adLoader.getEcpm();
        this.adId = adLoader.getAdId();
        this.priceList = adLoader.getPriceList();
        // The checks run in a fixed priority order. A loader reporting both bidding and fixed
        // price gets TYPE_ONE, and a loader matching none of the three gets TYPE_ZERO.
        if (adLoader.isBiddingAd()) {
            this.type = TYPE_ONE;
        } else if (adLoader.isPriceSortAd()) {
            this.type = TYPE_TWO;
        } else if (adLoader.isFixedPriceAd()) {
            this.type = TYPE_THREE;
        } else {
            this.type = TYPE_ZERO;
        }
        this.level = adLoader.getLevel();
    }

    public boolean isTypeOne() {
        // The timing wrapper never changes the result. It only prints when the measured interval
        // exceeds the fixed limit. The same pattern repeats in the other type checks.
        long startTime = System.currentTimeMillis();
        boolean result = type == TYPE_ONE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058315L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return result;
    }

    public boolean isTypeThree() {
        long startTime = System.currentTimeMillis();
        boolean result = type == TYPE_THREE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058315L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return result;
    }

    public boolean isTypeZero() {
        long startTime = System.currentTimeMillis();
        boolean result = type == TYPE_ZERO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058315L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return result;
    }

    public boolean isTypeTwo() {
        long startTime = System.currentTimeMillis();
        boolean result = type == TYPE_TWO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058315L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return result;
    }

    /**
     * Tests types in the order one, two, three, zero, so exactly one branch supplies the name.
     */
    public String getTypeName() {
        long startTime = System.currentTimeMillis();
        String typeName;
        if (isTypeOne()) {
            typeName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (isTypeTwo()) {
            typeName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (isTypeThree()) {
            typeName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (isTypeZero()) {
            typeName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            // Reached only when type holds a value outside 0–3, which the second constructor or a
            // later assignment can produce.
            typeName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058315L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return typeName;
    }

    /**
     * Maps config fields by position, not by matching names: price becomes ecpm, the landing URL
     * is stored as adId and the app id as priceList.
     */
    public AdTypeInfo(AdConfig adConfig, int type, int level) {
        this.ecpm = adConfig.getPrice();
        this.adId = adConfig.getLandingUrl();
        this.priceList = adConfig.getAppId();
        this.type = type;
        this.level = level;
    }
}
