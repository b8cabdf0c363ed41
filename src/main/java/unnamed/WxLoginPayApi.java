/*
 * Contract for WeChat login and payment: SDK responses arrive as BaseResp tagged with tempFrom,
 * login results leave through deliverLoginResult, and pay takes a JSON string.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxLoginPayApi {

    void onWxResponse(int tempFrom, BaseResp resp);

    void addAuthListener(WxApiListener listener);

    void requestLogin(Context ctx, int tempFrom, WxApiListener listener);

    void deliverLoginResult(int tempFrom, Bookmark bookmark);

    void pay(Context ctx, String jsonStr, PayCallback listener);
}
