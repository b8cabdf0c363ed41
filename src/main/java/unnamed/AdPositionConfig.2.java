package unnamed;

import java.util.List;

public class AdPositionConfig extends BaseRecord {
    private double predictEcpm;
    private String authorName;
    private String region;
    private String crowdIdText;
    private String domain2;
    private double ecpmFloor;
    private boolean enabled;
    private String category3;
    private String autoStrategyText;
    private String adPosNameField;
    private Boolean algStrategyFlag;
    private Double bonus;
    private String domain;
    private String description;
    private boolean algStrategy;
    private Double weight;
    private int age;
    private String adPosNameRaw;
    private String checksum;
    private String category;
    private String relatedId;
    private String status;
    private boolean active;
    private int level;
    private double delayDensity;
    private long cacheExpireAt;
    private String description3;
    private String coverLabel;
    private String checksumValue;
    private long cacheWindow;
    private String configNameField;
    private int count2;
    private Boolean isOffline;
    private String adPosTypeName;
    private String etagValue;
    private String adPosNameValue;
    private long createdAt;
    private String collectionName;
    private long addedTime;
    private int priority;
    private String code;
    private String authorLabel;
    private boolean active3;
    private String backupPath;
    private List<String> items;
    private int moduleId;
    private boolean algStrategyEnabled;
    private String caption;
    private String comment;
    private double ecpmMax = -1.0;
    private double defaultScale = -1.0;
    private int count = 0;
    private Boolean cachedFlag = null;
    private boolean ready = AdConfigManager.isCacheEnabled();

    public static final int STATE_CODE_2 = 2;

    public static final int KIND_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[] {}, new byte[] {});

    public void setToken(String token) {
        long t0 = System.currentTimeMillis();
        this.checksumValue = token;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isVisible() {
        long t0 = System.currentTimeMillis();
        boolean r = algStrategyEnabled;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setPath(String val) {
        long t0 = System.currentTimeMillis();
        this.backupPath = val; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setLabel(String label) {
        long t0 = System.currentTimeMillis();
        this.authorName = label; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPrefix(String configNameField) {
        long t0 = System.currentTimeMillis();
        this.configNameField = configNameField; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setStgName(String name) {
        long t0 = System.currentTimeMillis();
        this.collectionName = name; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDescription3(String s) {
        long t0 = System.currentTimeMillis();
        this.adPosNameValue = s; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDeadline(long ts) {
        long t0 = System.currentTimeMillis();
        this.createdAt = ts; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setEndTime(long ts) {
        long t0 = System.currentTimeMillis();
        this.cacheExpireAt = ts; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setScale(double v) {
        long t0 = System.currentTimeMillis();
        this.predictEcpm = v; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getDelay() {
        long t0 = System.currentTimeMillis();
        double r = defaultScale;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public String getDescription4() {
        long t0 = System.currentTimeMillis();
        String r = adPosNameValue;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setLevel(int i) {
        long t0 = System.currentTimeMillis();
        this.level = i; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setMarked(Boolean b) {
        long t0 = System.currentTimeMillis();
        this.isOffline = b; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setModuleName(String name) {
        long t0 = System.currentTimeMillis();
        this.crowdIdText = name; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setWeight(Double weight) {
        long t0 = System.currentTimeMillis();
        this.weight = weight; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public Double getWeight() {
        long t0 = System.currentTimeMillis();
        Double r = weight;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public double getRatio() {
        long t0 = System.currentTimeMillis();
        double r = ecpmMax;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setReady(boolean r) {
        long t0 = System.currentTimeMillis();
        this.ready = r; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isReady() {
        long t0 = System.currentTimeMillis();
        // the stored flag only counts while caching is enabled
        if (AdConfigManager.isCacheEnabled()) {
            boolean r = ready;
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713948058489L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return r;
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    public void setFooter(String m) {
        long t0 = System.currentTimeMillis();
        this.coverLabel = m; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getFooter() {
        long t0 = System.currentTimeMillis();
        String r = coverLabel;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public boolean isActive() {
        long t0 = System.currentTimeMillis();
        boolean r = active3;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setAlias(String val) {
        long t0 = System.currentTimeMillis();
        this.adPosNameRaw = val; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getSubject() {
        long t0 = System.currentTimeMillis();
        String r = comment;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setPriority(int val) {
        long t0 = System.currentTimeMillis();
        this.priority = val; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setCount(int i) {
        long t0 = System.currentTimeMillis();
        this.count2 = i; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSubtitle2(String title2) {
        long t0 = System.currentTimeMillis();
        this.adPosTypeName = title2; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isEnabled() {
        long t0 = System.currentTimeMillis();
        boolean r = enabled;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setRank(int i) {
        long t0 = System.currentTimeMillis();
        this.moduleId = i; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getHint() {
        long t0 = System.currentTimeMillis();
        String r = etagValue;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setTitle2(String region2) {
        long t0 = System.currentTimeMillis();
        this.region = region2; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getCaption() {
        long t0 = System.currentTimeMillis();
        String r = caption;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public String getCategory() {
        long t0 = System.currentTimeMillis();
        String r = category;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setVisible(boolean b) {
        long t0 = System.currentTimeMillis();
        this.algStrategyEnabled = b; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public Boolean getFlag() {
        long t0 = System.currentTimeMillis();
        Boolean r = algStrategyFlag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public List<String> getItems() {
        long t0 = System.currentTimeMillis();
        List<String> r = items;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public String getCode() {
        long t0 = System.currentTimeMillis();
        String r = code;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setIndex(int i) {
        long t0 = System.currentTimeMillis();
        this.age = i; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setEnabled(boolean b) {
        long t0 = System.currentTimeMillis();
        this.enabled = b; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDelay(double v) {
        long t0 = System.currentTimeMillis();
        this.defaultScale = v; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getCreatedAt() {
        long t0 = System.currentTimeMillis();
        long r = addedTime;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public String getName() {
        long t0 = System.currentTimeMillis();
        String r = description3;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public long getStartTime() {
        long t0 = System.currentTimeMillis();
        long r = cacheWindow;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public String getKey() {
        long t0 = System.currentTimeMillis();
        String r = domain2;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public String getNote() {
        long t0 = System.currentTimeMillis();
        String r = authorLabel;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

}
