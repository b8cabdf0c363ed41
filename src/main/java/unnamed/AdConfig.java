/*
 * Holds the settings of one ad source as a plain mutable bean: the channel it comes from, its
 * identifiers, landing address, price and priority, plus two separate on/off flags. Each accessor
 * only reads or writes its own field. Nothing here checks ranges, nulls or whether the fields
 * agree with each other. No synchronization is used, so an instance shared between threads depends
 * on its callers to make updates visible.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig {
    /**
     * Left null until setSourceType is called, and getSourceType then returns that null.
     */
    private AdSourceType sourceType;//渠道
    /**
     * A boxed flag with three states: true, false, and null until setEnabled runs. A caller that
     * unboxes getEnabled() into a boolean gets a NullPointerException in the null case, so check
     * for null or compare with Boolean.TRUE.
     */
    private Boolean enabled;//是否enabled
    /**
     * Kept apart from enabled and, unlike it, a primitive that starts as true, so a new config
     * counts as active until setActive(false) is called.
     */
    private boolean active = true;
    /**
     * This and the identifier and address strings below stay null until their setters run, and the
     * getters hand back that null as is.
     */
    private String unitId;
    /**
     * Defaults to 0.0, and setPrice stores any double unchanged, including negative values or NaN.
     */
    private double price;//价格price
    /**
     * Defaults to 0 and is stored as given; callers decide whether higher or lower numbers rank
     * first.
     */
    private int priority;//优先级
    private String appId;
    private String sourceName;
    private String placementId;
    private String landingUrl;
    private int retryCount = 0;

    public void setSourceType(AdSourceType sourceType) {
        long start = System.currentTimeMillis();
        this.sourceType = sourceType;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getEnabled(){
        long start = System.currentTimeMillis();
        Boolean rr = enabled;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return rr;
    }

    /**
     * Changes only the active flag and leaves enabled as it was, so the two can disagree, for
     * example active true while enabled is false.
     */
    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUnitId(String unitId) {
        long start = System.currentTimeMillis();
        this.unitId = unitId;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: a config created without a call to setPrice returns 0.0 here.
     */
    public double getPrice() {
        long start = System.currentTimeMillis();
        double value = price;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPrice(double price) {
        long start = System.currentTimeMillis();
        this.price = price;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long start = System.currentTimeMillis();
        String value = appId;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLandingUrl() {
        long start = System.currentTimeMillis();
        String value = landingUrl;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * No bounds are applied, so negative or very large values are kept as passed.
     */
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType rr = sourceType;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return rr;
    }

    public void setAppId(String appId) {
        long start = System.currentTimeMillis();
        this.appId = appId;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacementId(String placementId) {
        long start = System.currentTimeMillis();
        this.placementId = placementId;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for a fresh instance because of the field initializer, even when enabled is
     * still null.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean rr = active;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return rr;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setEnabled(Boolean enabled){
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = priority;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String value = placementId;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getUnitId() {
        long start = System.currentTimeMillis();
        String value = unitId;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLandingUrl(String landingUrl) {
        long start = System.currentTimeMillis();
        this.landingUrl = landingUrl;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceName() {
        long start = System.currentTimeMillis();
        String rr = sourceName;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return rr;
    }

    public void setSourceName(String sourceName) {
        long start = System.currentTimeMillis();
        this.sourceName = sourceName;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Status codes as int constants, which are implicitly public static final in an interface.
     * Idle is 0, active is 1, and failure is -1, the only negative value, so a check for below
     * zero picks out failure alone.
     */
    public interface AdStatus {
        int STATUS_IDLE = 0;
        int STATUS_ACTIVE = 1;
        int STATUS_FAILED = -1;
    }
}
