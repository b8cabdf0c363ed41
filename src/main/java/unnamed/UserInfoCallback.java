/*
 * Single callback that delivers a UserInfo to its listener.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface UserInfoCallback {

    void onUserInfo(UserInfo userInfo);
}
