/*
 * Wraps Umeng's UMShareAPI for WeChat. getWeChatUserInfo requests the user's profile and copies
 * the returned map into AuthParams, and deleteWeChatAuth removes the stored authorization. Both
 * methods report the result asynchronously through a UMAuthListener, which forwards it to the
 * AuthCallback as onSuccess, onError or onCancel. A null callback still starts the request, but
 * its result is discarded.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信授权工具类
 * 提供微信授权和解绑功能
 */
public class WeChatAuthHelper {

    /**
     * 微信授权
     * @param activity 当前Activity
     * @param callback 授权回调
     */
    public static void getWeChatUserInfo(Activity activity, AuthCallback callback) {
        // The same activity is used both to get the API instance and as the context for the
        // profile request.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // 授权开始回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    AuthParams authParams = new AuthParams();
                    
                    // 封装微信授权返回参数
                    authParams.openId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.nickname = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.sex = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.language = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.city = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.province = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.country = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.headImgUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.privilege = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.unionId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authParams.accessToken = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
                    callback.onSuccess(authParams);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // The message joins the action code and the throwable's message; an empty
                    // string stands in when no throwable is given.
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}) + (t != null ? t.getMessage() : "");
                    callback.onError(errorMsg);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
    
    /**
     * 微信授权解绑
     * @param activity 当前Activity
     * @param callback 解绑回调
     */
    public static void deleteWeChatAuth(Activity activity, AuthCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // 解绑开始回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    // Success carries no payload, so callbacks shared with getWeChatUserInfo must
                    // handle a null AuthParams.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // Unlike the profile request, this error message is fixed and does not include
                    // the action code or the throwable's details.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
