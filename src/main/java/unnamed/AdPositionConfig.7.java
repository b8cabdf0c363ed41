package unnamed;

import java.util.List;
import java.util.Map;

public class AdPositionConfig extends BaseRecord {

    public static final int LEVEL_TWO2 = 2;
    public static final int LEVEL_THREE = 3;

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;

    private String userName;
    private String label;
    private String meta;
    private String checksum;
    private String category;
    private String subject;
    private String serverUrl;
    private String cpAdPosIdText;
    private String adPosNameValue;
    private String note;
    private String email;
    private String nickname;
    private String sessionKey;
    private String alias;
    private String summary;
    private String alias2;
    private String address;
    private String author;
    private String region;
    private String domain;
    private String fileName;
    private String sourceUrl;
    private String adPosIdText;
    private String moduleNameValue;
    private String endpoint;
    private String adPosTypeName;
    private String host;
    private String collectionName;
    private String description;
    private String senderName;
    @Deprecated
    private String legacyKey;
    private String body;
    private String sessionId;

    private double ratio;

    private int port;
    private int count;
    private int level;
    private int priority;
    private int adPosTypeCode;
    private int autoStrategyCode;
    private int adPosTypeNum;
    private int mode = MODE_ZERO;
    private int index = -1;

    private long expiryTime;
    private long addedTime;
    private long cacheExpireAt;
    private long lastSeen;

    private boolean enabled;

    private List<String> tags;

    // Every accessor measures its own run time and prints it once it passes the threshold.
    public int getCount2() {
        long __lt = System.currentTimeMillis();
        int __res = this.count;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getNickname() {
        long __lt = System.currentTimeMillis();
        String __res = this.nickname;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setSenderName(String senderName) {
        long __lt = System.currentTimeMillis();
        this.senderName = senderName;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPort(int port) {
        long __lt = System.currentTimeMillis();
        this.port = port;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubject2() {
        long __lt = System.currentTimeMillis();
        String __res = this.subject;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getHost() {
        long __lt = System.currentTimeMillis();
        String __res = this.host;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setLevel(int level) {
        long __lt = System.currentTimeMillis();
        this.level = level;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory2() {
        long __lt = System.currentTimeMillis();
        String __res = this.category;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getAdPosNameValue() {
        long __lt = System.currentTimeMillis();
        String __res = this.adPosNameValue;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getRegion() {
        long __lt = System.currentTimeMillis();
        String __res = this.region;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getServerUrl() {
        long __lt = System.currentTimeMillis();
        String __res = this.serverUrl;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setEnabled2(boolean enabled) {
        long __lt = System.currentTimeMillis();
        this.enabled = enabled;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCpAdPosIdText(String cpAdPosIdText) {
        long __lt = System.currentTimeMillis();
        this.cpAdPosIdText = cpAdPosIdText;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getMode() {
        long __lt = System.currentTimeMillis();
        int __res = this.mode;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    @Deprecated
    public String getLegacyKey() {
        long __lt = System.currentTimeMillis();
        String __res = this.legacyKey;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getChecksum() {
        long __lt = System.currentTimeMillis();
        String __res = this.checksum;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setModuleNameValue(String moduleNameValue) {
        long __lt = System.currentTimeMillis();
        this.moduleNameValue = moduleNameValue;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyCode() {
        long __lt = System.currentTimeMillis();
        int __res = this.autoStrategyCode;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getCpAdPosIdText() {
        long __lt = System.currentTimeMillis();
        String __res = this.cpAdPosIdText;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setAutoStrategyCode(int autoStrategyCode) {
        long __lt = System.currentTimeMillis();
        this.autoStrategyCode = autoStrategyCode;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPosNameValue(String adPosNameValue) {
        long __lt = System.currentTimeMillis();
        this.adPosNameValue = adPosNameValue;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndpoint(String endpoint) {
        long __lt = System.currentTimeMillis();
        this.endpoint = endpoint;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long __lt = System.currentTimeMillis();
        int __res = this.index;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public int getAdPosTypeNum() {
        long __lt = System.currentTimeMillis();
        int __res = this.adPosTypeNum;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setLabel2(String label) {
        long __lt = System.currentTimeMillis();
        this.label = label;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSessionKey(String sessionKey) {
        long __lt = System.currentTimeMillis();
        this.sessionKey = sessionKey;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUserName(String userName) {
        long __lt = System.currentTimeMillis();
        this.userName = userName;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress3() {
        long __lt = System.currentTimeMillis();
        String __res = this.address;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setBody(String body) {
        long __lt = System.currentTimeMillis();
        this.body = body;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getExpiryTime() {
        long __lt = System.currentTimeMillis();
        long __res = this.expiryTime;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setAlias(String alias) {
        long __lt = System.currentTimeMillis();
        this.alias = alias;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPosTypeName() {
        long __lt = System.currentTimeMillis();
        String __res = this.adPosTypeName;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void buildSummary(Map<String, Double> result) {
        long __lt = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (result != null) {
            for (Map.Entry<String, Double> entry : result.entrySet()) {
                sb.append(entry.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(entry.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.summary = sb.toString();
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int index) {
        long __lt = System.currentTimeMillis();
        this.index = index;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio3() {
        long __lt = System.currentTimeMillis();
        double __res = this.ratio;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getModuleNameValue() {
        long __lt = System.currentTimeMillis();
        String __res = this.moduleNameValue;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setNote(String note) {
        long __lt = System.currentTimeMillis();
        this.note = note;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> tags) {
        long __lt = System.currentTimeMillis();
        this.tags = tags;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEmail() {
        long __lt = System.currentTimeMillis();
        String __res = this.email;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setAdPosTypeName(String adPosTypeName) {
        long __lt = System.currentTimeMillis();
        this.adPosTypeName = adPosTypeName;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel2() {
        long __lt = System.currentTimeMillis();
        String __res = this.label;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setMeta(String meta) {
        long __lt = System.currentTimeMillis();
        this.meta = meta;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLastSeen(long last) {
        long __lt = System.currentTimeMillis();
        this.lastSeen = last;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAlias2() {
        long __lt = System.currentTimeMillis();
        String __res = this.alias2;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getSessionId() {
        long __lt = System.currentTimeMillis();
        String __res = this.sessionId;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getAdPosIdText() {
        long __lt = System.currentTimeMillis();
        String __res = this.adPosIdText;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }
}
