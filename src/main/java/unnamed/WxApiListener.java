/*
 * Callback contract for plugin events, user info results and WeChat SDK responses.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface WxApiListener {
    void onPluginEvent(Bookmark doc);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp resp);
}
