package unnamed;

import java.util.List;

public class AdPositionConfig extends BaseRecord {
    public static final int MAX_LEVEL = 4;
    public static final int DEFAULT_LEVEL = MAX_LEVEL;
    public static final int KIND_ONE2 = 1;

    private String adPosId;
    private Long adPosWeight;
    private long baseValue;
    private String checksum;
    private double threshold;
    private String name;
    private String alias;
    private Boolean algStrategyFlag;
    private boolean visible;
    private String owner;
    private double scale;
    private int priority;
    private String comment;
    private String fileName;
    private long cacheWindow;
    private int position;
    private String code;
    private String callbackUrl;
    private boolean active;
    private String prefix;
    private int rank;
    private int rowCount;
    private String remark;
    private String token;
    private String lastError;
    private String note;
    private long startTime;
    private long endTime;
    private int level;
    private String description;
    private String summary;
    private int moduleId;
    private String hint;
    private boolean online;
    private int depth;
    private boolean locked;
    @Deprecated
    private String legacy;
    private String caption;
    private int limit;
    private List<String> items;
    private String domain;
    private int count;
    private boolean configFromCache;
    private String text;
    private double ratio;
    private String title;
    private Boolean autoStrategyFlag;
    private long size;
    private String label;
    private long cacheSize;
    private double ecpmMin = -1.0;
    private int sortOrder = -1;

    public void setName(String value) {
        long startMillis = System.currentTimeMillis();
        this.name = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRatio(double value) {
        long startMillis = System.currentTimeMillis();
        this.ratio = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getSummary() {
        long startMillis = System.currentTimeMillis();
        String result = this.summary;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setPosition(int value) {
        long startMillis = System.currentTimeMillis();
        this.position = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPrefix(String value) {
        long startMillis = System.currentTimeMillis();
        this.prefix = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setModuleId(int value) {
        long startMillis = System.currentTimeMillis();
        this.moduleId = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setAlgStrategyFlag(Boolean value) {
        long startMillis = System.currentTimeMillis();
        this.algStrategyFlag = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Deprecated
    public void setLegacy(String value) {
        long startMillis = System.currentTimeMillis();
        this.legacy = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setActive(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.active = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getFileName() {
        long startMillis = System.currentTimeMillis();
        String result = this.fileName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getPosition() {
        long startMillis = System.currentTimeMillis();
        int result = this.position;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getCount() {
        long startMillis = System.currentTimeMillis();
        int result = this.count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public long getSize() {
        long startMillis = System.currentTimeMillis();
        long result = this.size;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public long getBaseValue() {
        long startMillis = System.currentTimeMillis();
        long result = this.baseValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setBaseValue(long value) {
        long startMillis = System.currentTimeMillis();
        this.baseValue = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setAdPosWeight(long value) {
        long startMillis = System.currentTimeMillis();
        this.adPosWeight = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getToken() {
        long startMillis = System.currentTimeMillis();
        String result = this.token;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setRemark(String value) {
        long startMillis = System.currentTimeMillis();
        this.remark = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setAlias(String value) {
        long startMillis = System.currentTimeMillis();
        this.alias = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getLevel() {
        long startMillis = System.currentTimeMillis();
        int result = this.level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setOwner(String value) {
        long startMillis = System.currentTimeMillis();
        this.owner = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setScale(double value) {
        long startMillis = System.currentTimeMillis();
        this.scale = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getThreshold() {
        long startMillis = System.currentTimeMillis();
        double result = this.threshold;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setCacheSize(long value) {
        long startMillis = System.currentTimeMillis();
        this.cacheSize = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setChecksum(String value) {
        long startMillis = System.currentTimeMillis();
        this.checksum = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isActive() {
        long startMillis = System.currentTimeMillis();
        boolean result = this.active;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setCacheWindow(long value) {
        long startMillis = System.currentTimeMillis();
        this.cacheWindow = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getCode() {
        long startMillis = System.currentTimeMillis();
        String result = this.code;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getAdPosId() {
        long startMillis = System.currentTimeMillis();
        String result = this.adPosId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setEcpmMin(double value) {
        long startMillis = System.currentTimeMillis();
        this.ecpmMin = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setThreshold(double value) {
        long startMillis = System.currentTimeMillis();
        this.threshold = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Time from start to end, never negative; 0 while no start time is set.
    public long getDuration() {
        long startMillis = System.currentTimeMillis();
        long result;
        if (this.startTime <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058489L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0L;
        } else {
            result = Math.max(0L, this.endTime - this.startTime);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058489L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

    public int getRank() {
        long startMillis = System.currentTimeMillis();
        int result = this.rank;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setOnline(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.online = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getRowCount() {
        long startMillis = System.currentTimeMillis();
        int result = this.rowCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setComment(String value) {
        long startMillis = System.currentTimeMillis();
        this.comment = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setNote(String value) {
        long startMillis = System.currentTimeMillis();
        this.note = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getCallbackUrl() {
        long startMillis = System.currentTimeMillis();
        String result = this.callbackUrl;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setVisible(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.visible = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDescription(String value) {
        long startMillis = System.currentTimeMillis();
        this.description = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getName() {
        long startMillis = System.currentTimeMillis();
        String result = this.name;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getDomain() {
        long startMillis = System.currentTimeMillis();
        String result = this.domain;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void recordLastError(String value) {
        long startMillis = System.currentTimeMillis();
        this.lastError = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSortOrder(int value) {
        long startMillis = System.currentTimeMillis();
        this.sortOrder = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRowCount(int value) {
        long startMillis = System.currentTimeMillis();
        this.rowCount = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getPriority() {
        long startMillis = System.currentTimeMillis();
        int result = this.priority;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
