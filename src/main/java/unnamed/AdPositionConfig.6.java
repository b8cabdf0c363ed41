package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends MediaItem {
    public static final int MODE_TWO = 2;
    public static final int MODE_FOUR = 4;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int DEFAULT_VALUE = 0;
    public static final String KEY_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double predictEcpm;
    private String labelText;
    private Long adPosWeight;
    private long baseValue;
    private String crowdIdText;
    private String tag;
    private String address;
    private String category3;
    private boolean algStrategy;
    private int count2;
    private long createdAt;
    private JSONObject extras;
    private String sourceUrl;
    private long intervalEnd;
    private String alias;
    private String caption;
    private boolean flagged;
    private String remark;
    private String hint;
    private String category;
    private int level;
    private int height;
    private String imagePath;
    private int depth;
    private int priority;
    private Boolean enabledOverride;
    private String origin;
    private String groupName;
    private String category2;
    private long intervalStart;
    private String name;
    private long addedTime;
    private List<String> items;
    private String backupPath;
    private String cpAdPosIdValue;
    private boolean active2;
    private int adPosIdValue;
    private String footer;
    private int adPosIdCode;
    private long endLimit;
    private long checkpointValue;
    private long startOffset = -1;

    private double scale = -1;
    private double ecpmMin = NO_VALUE;
    private double defaultScale = -1;
    private int mode = 0;
    private int maxLimit = Integer.MAX_VALUE;

    public void setSource(String url) {
        final long startTs = System.currentTimeMillis();
        this.sourceUrl = url;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        final long startTs = System.currentTimeMillis();
        final String retval = category3;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public long getRemainingMillis() {
        final long startTs = System.currentTimeMillis();
        long retval = 0;
        try {
            if (adPosWeight != null) {
                if (adPosWeight > 0 && createdAt > 0) {
                    final long left = Math.max(0, createdAt - adPosWeight);
                    Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosWeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + createdAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    retval = left;
                }
            }
        } finally {
            final long costTime = System.currentTimeMillis() - startTs;
            if (costTime > 1713948058489L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return retval;
    }


    public String getAddress2() {
        final long startTs = System.currentTimeMillis();
        final String retval = this.address;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public double getDefaultRatio() {
        final long startTs = System.currentTimeMillis();
        final double retval = ecpmMin;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public double getRatioOrDefault() {
        final long startTs = System.currentTimeMillis();
        double ret;
        final double ratio = getRatio2();
        if (ratio == 0) {
            ret = getRatio3();
        } else {
            ret = ratio;
        }
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPath2(String imgUrl) {
        final long startTs = System.currentTimeMillis();
        this.imagePath = imgUrl;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public int getPageSize() {
        final long startTs = System.currentTimeMillis();
        final int retval = height;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    public void setAutoStrategyCode(int autoStrategyCode) {
        final long startTs = System.currentTimeMillis();
        this.adPosIdCode = autoStrategyCode;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public long getRemaining2() {
        long retval;
        final long startTs = System.currentTimeMillis();
        if (baseValue > 0) {
            retval = Math.max(0, endLimit - baseValue);
        } else {
            retval = 0;
        }
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public double getRatio2() {
        final long startTs = System.currentTimeMillis();
        final double retval = predictEcpm;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }


    public void setScale2(double ecpmMax) {
        final long startTs = System.currentTimeMillis();
        this.scale = ecpmMax;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHint(String hint) {
        final long startTs = System.currentTimeMillis();
        this.category2 = hint;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline2(long expireTime) {
        final long startTs = System.currentTimeMillis();
        this.addedTime = expireTime;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(JSONObject extras) {
        final long startTs = System.currentTimeMillis();
        this.extras = extras;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive2() {
        final long startTs = System.currentTimeMillis();
        final boolean retval = active2;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public long getStamp() {
        final long startTs = System.currentTimeMillis();
        final long retval = startOffset;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public void setAlgStrategy(boolean algStrategy) {
        final long startTs = System.currentTimeMillis();
        this.algStrategy = algStrategy;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public long getCheckpoint() {
        final long startTs = System.currentTimeMillis();
        final long retval = checkpointValue;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public String getDescription2() {
        final long startTs = System.currentTimeMillis();
        final String retval = backupPath;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    public String getTitle2() {
        final long startTs = System.currentTimeMillis();
        final String retval = crowdIdText;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    public Long getStartTime3() {
        final long startTs = System.currentTimeMillis();
        final Long retval = adPosWeight;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    public String getLabel() {
        final long startTs = System.currentTimeMillis();
        final String retval = labelText;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    public boolean matchesType(Object object) {
        final long startTs = System.currentTimeMillis();
        final boolean retval = object instanceof AdPositionConfig;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    public boolean isEnabled2() {
        final long startTs = System.currentTimeMillis();
        final boolean retval = algStrategy;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    public int getCount4() {
        final long startTs = System.currentTimeMillis();
        final int retval = count2;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public void setIndex2(int adPosId) {
        final long startTs = System.currentTimeMillis();
        this.adPosIdValue = adPosId;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPair(int startTime, int endTime) {
        final long startTs = System.currentTimeMillis();
        this.name = startTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + endTime;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMode(int mode) {
        final long startTs = System.currentTimeMillis();
        this.depth = mode;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setRetryCount(int showCount) {
        final long startTs = System.currentTimeMillis();
        this.mode = showCount;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote2() {
        final long startTs = System.currentTimeMillis();
        final String retval = footer;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    public String getSummary2() {
        final long startTs = System.currentTimeMillis();
        final String retval = hint;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }


    public long getUptimeSince() {
        final long startTs = System.currentTimeMillis();
        long retval;
        if (createdAt > 0) {
            retval = Math.max(0, SystemClock.uptimeMillis() - createdAt);
        } else {
            retval = 0;
        }
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public void setRange(int showStartTime, int showEndTime) {
        final long startTs = System.currentTimeMillis();
        this.cpAdPosIdValue = showStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEndTime;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getIntervalDuration() {
        long retval;
        final long startTs = System.currentTimeMillis();
        if (intervalStart > 0) {
            retval = Math.max(0, intervalEnd - intervalStart);
        } else {
            retval = 0;
        }
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public void setTag(String tag) {
        final long startTs = System.currentTimeMillis();
        this.tag = tag;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getItems() {
        final long startTs = System.currentTimeMillis();
        final List<String> retval = items;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public String getRange() {
        final long startTs = System.currentTimeMillis();
        final String retval = cpAdPosIdValue;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

}
