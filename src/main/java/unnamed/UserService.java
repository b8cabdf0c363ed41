/*
 * Service contract, extending ApplicationProvider, around user info and configuration. The request
 * methods return nothing and report through a paired success and error listener. getUserInfo,
 * isReady and the timeout and token accessors answer directly.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserService extends ApplicationProvider {
    /**
     * The result arrives only through one of the two listeners, so code that needs it at once must
     * use getUserInfo instead.
     */
    void requestUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener);

    void submitEvent(EventData eventData);

    long getCreateTime();

    void requestJsonData(String value, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener);

    void clearCache();

    boolean isEnabled();

    void fetchUserInfo(Bookmark bookmark, Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener);

    UserInfo getUserInfo();

    void requestConfig(String token, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener);

    boolean isReady();

    /**
     * setTimeout and getTimeout work as a pair, but the interface fixes neither the unit of time
     * nor a valid range.
     */
    void setTimeout(long time);

    void setToken(String token);

    long getTimeout();

    /**
     * The four strings are positional and the interface gives them no meaning, so argument order
     * must match what the implementation expects.
     */
    void logEvent(String first, String second, String third, String fourth);
}
