/*
 * Provides one shared service that implements the Alipay and WeChat auth interfaces. Each entry
 * point resolves an Activity from the given Context, falls back to ActivityTracker2's top
 * activity, and returns silently if neither exists. authorize and requestPayment first check
 * AppHelper.isPermissionGrantedForContext and pass a decoded error to the callback when it fails;
 * otherwise they hand the activity and callback to AlipayAuthHelper or WeChatAuthHelper.
 * loginWithWeixin signals login start, then goes through requestPayment and maps cancel and error
 * onto the login callback's onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginService implements AlipayAuthService, WeChatAuthService, WeChatLoginService {

    public static LoginService getInstance() {
        return Holder.getInstance();
    }

    /**
     * Holder idiom. INSTANCE is created when Holder is first initialized, on the first getInstance
     * call, and JVM class initialization makes that creation thread-safe without locks.
     */
    public static class Holder {
        private static final LoginService INSTANCE = new LoginService();

        private Holder() {
        }

        public static LoginService getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public void authorize(Context context, AlipayAuthCallback alipayAuthCallback) {
        // A null context, or a context with no resolvable activity, returns without invoking the
        // callback, so the caller hears nothing back.
        if (context == null) return;
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        if (activityByContext == null) {
            activityByContext = ActivityTracker2.getInstance().getTopActivity();
            if (activityByContext == null) return;
        }
        if (!AppHelper.isPermissionGrantedForContext(activityByContext)) {
            alipayAuthCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.authenticate(activityByContext, alipayAuthCallback);
    }

    @Override
    public void release(Context context, AlipayAuthCallback alipayAuthCallback) {

    }

    @Override
    public void openPage(Context context, AuthCallback weixinAuthCallback) {
        if (context == null) return;
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        if (activityByContext == null) {
            activityByContext = ActivityTracker2.getInstance().getTopActivity();
            if (activityByContext == null) return;
        }
        // Unlike authorize and requestPayment, no permission check runs before handing off to
        // WeChatAuthHelper.deleteWeChatAuth.
        WeChatAuthHelper.deleteWeChatAuth(activityByContext, weixinAuthCallback);
    }

    @Override
    public void loginWithWeixin(String str, Context context, @Nullable LoginCallback loginCallback) {
        // When this check fails nothing is called, not even onLoginStart, so loginCallback gets no
        // notice. When it passes, requestPayment checks again against the resolved activity.
        if (AppHelper.isPermissionGrantedForContext(context)) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            requestPayment(context, new SimpleAuthCallback() {
                @Override
                public void onSuccess(AuthParams authParams) {
                    super.onSuccess(authParams);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }


    @Override
    public void requestPayment(Context context, AuthCallback authCallback) {
        if (context == null) return;
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        if (activityByContext == null) {
            activityByContext = ActivityTracker2.getInstance().getTopActivity();
            if (activityByContext == null) return;
        }
        if (AppHelper.isPermissionGrantedForContext(activityByContext)) {
            WeChatAuthHelper.getWeChatUserInfo(activityByContext, authCallback);
        } else {
            authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private LoginService() {
    }
}
