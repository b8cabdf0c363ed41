package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseRecord {
    private String address2;
    private List<String> items;
    private double scale = -1;
    private double ecpmMax = -1;
    private int ecpmLimit = Integer.MAX_VALUE;
    private long cacheExpireAt;
    private long addedTime;
    private long createdAt;
    private Boolean cachedFlag = null;
    private String alias;
    private String autoStrategyText;
    private String configNameField;
    private String coverLabel;
    private JSONObject extras;
    public static final int FLAG_LEVEL = 3;

    public void setAddress(String address) {
        long startTime = System.currentTimeMillis();
        this.address2 = address;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058489L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setItems(List<String> items) {
        long startTime = System.currentTimeMillis();
        this.items = items;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058490L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle4() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.configNameField;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058490L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setEcpmLimit(int ecpmLimit) {
        long startTime = System.currentTimeMillis();
        this.ecpmLimit = ecpmLimit;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058490L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAutoStrategyText(String autoStrategyText) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyText = autoStrategyText;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058489L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold(double ecpmMax) {
        long startTime = System.currentTimeMillis();
        this.ecpmMax = ecpmMax;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058490L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.address2;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058489L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public long getStartTime2() {
        long startTime = System.currentTimeMillis();
        long returnValue = this.cacheExpireAt;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058489L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    // Time from addedTime to createdAt, never negative; 0 when addedTime is unset.
    public long getRemaining() {
        long startTime = System.currentTimeMillis();
        long addedTime = this.addedTime;
        if (addedTime <= 0) {
            long executionTime2 = System.currentTimeMillis() - startTime;
            if (executionTime2 > 1713948058489L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long returnValue2 = Math.max(0, this.createdAt - addedTime);
        long executionTime2 = System.currentTimeMillis() - startTime;
        if (executionTime2 > 1713948058489L) {
            System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue2;
    }

    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean returnValue = this.cachedFlag;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058490L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

}
