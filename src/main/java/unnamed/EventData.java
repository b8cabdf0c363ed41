/*
 * Callback that delivers either the loaded UserInfo or an error message.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface EventData {

    void onUserInfo(UserInfo userInfo);

    void onError(String message);
}
