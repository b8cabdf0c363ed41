/*
 * Plain mutable holder of auth result fields; every field is a public String with no checks, so
 * any may be null until a caller sets it.
 */
package unnamed;

public class AuthParams {

    public String userId;
    public String openId;
    public String unionId;
    public String accessToken;
    public String nickname;
    public String sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
    public String privilege;
    public String sceneType;
    public String sign;
    public String timestamp;
    public String channel;
}
