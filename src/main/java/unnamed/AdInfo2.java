package unnamed;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class AdInfo2 {

    private String key;

    private String type;

    private String id;

    private String appId;

    private String name;

    private String value;

    private String source;

    private String identity;

    private String userId;

    private String accessToken;

    private String buildId;

    private String oaid;
    private String address2;

    private int loadId;

    private String bidConfig;

    private String adPositionId;

    private long startTime;

    private long endTime;

    private String action;

    private int errorCode;

    private String errorMessage;

    private String label;

    private int loadMode;

    private int eventType;
}
