/*
 * Runs WeChat SDK login and payment through one handler. requestLogin registers the caller's
 * listener by tempFrom, answers at once from a stored user when UserService is enabled and has
 * user info, reports failure when a package check fails, and otherwise sends a SendAuth request.
 * onWxResponse routes type 5 responses to the single pendingPayCallback set by pay, and all other
 * responses to the listener that resultDispatcher picks for tempFrom. Login results travel as
 * Bookmark objects through deliverLoginResult, with version 0 for a user read from UserService and
 * version -1 for a failure. pendingPayCallback holds only one callback, so a later pay call
 * replaces a pending one.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxLoginPayHandler extends BaseApplicationHolder implements WxLoginPayApi {

    /**
     * Listeners from requestLogin calls whose tempFrom is not 1.
     */
    private final List<WxApiListener> loginListeners = new ArrayList<>();
    /**
     * Listeners from requestLogin calls with tempFrom 1.
     */
    private final List<WxApiListener> authListeners = new ArrayList<>();
    /**
     * Built once in the constructor over the two lists and the registry, so later additions to
     * those lists and registry changes are visible to it without rebuilding.
     */
    private final ListenerChain resultDispatcher;
    /**
     * Holds the single listener set by addAuthListener.
     */
    private DelegatingResponseListener listenerRegistry = new DelegatingResponseListener();
    /**
     * Set by pay just before sendReq and cleared once onWxResponse reports the result or the send
     * fails.
     */
    private PayCallback pendingPayCallback;

    public WxLoginPayHandler() {
        resultDispatcher = new ListenerChain(loginListeners, authListeners, listenerRegistry);
    }

    /**
     * Maps tempFrom 1 to 1 and any other value to 2, so 0 or 3 both give 2.
     */
    public static int toLoginType(int tempFrom) {
        long startMillis = System.currentTimeMillis();
        int loginType = tempFrom == 1 ? 1 : 2;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058090L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loginType;
    }

    /**
     * Copies the stored user onto a Bookmark: sex to the URL port, head image URL to username,
     * WeChat name to path, access token to name, union ID to summary and open ID to author.
     * Version 0 marks it as a success, against -1 for failures elsewhere in this class.
     */
    private void reportUserLogin(int tempFrom, UserInfo userInfo) {
        long startMillis = System.currentTimeMillis();
        Bookmark bookmark = new Bookmark();
        bookmark.setVersion(0);
        Bookmark.BookmarkUrl bookmarkUrl = new Bookmark.BookmarkUrl();
        bookmarkUrl.setPort(userInfo.getSex());
        bookmarkUrl.setUsername(userInfo.getHeadImgUrl());
        bookmarkUrl.setPath(userInfo.getWeixinName());
        bookmark.setUrl(bookmarkUrl);
        bookmark.setName(userInfo.getAccessToken());
        bookmark.setSummary(userInfo.getWeixinUnionId());
        bookmark.setAuthor(userInfo.getWeixinOpenId());
        bookmark.setEnabled(true);
        Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverLoginResult(tempFrom, bookmark);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058090L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWxResponse(int tempFrom, BaseResp resp) {
        long startMillis = System.currentTimeMillis();
        if (resp.getType() == 5 && pendingPayCallback != null) {
            String payResult = StringDecoder.decode(new byte[]{}, new byte[]{});
            int payState = 0;
            // Maps the SDK error code to a state: -2 gives 1, -1 gives 2, 0 gives 0, and any other
            // code gives 3. Code 0 calls onSuccess; states 1 to 3 go to onFailure with the
            // message.
            switch (resp.errCode) {
                case -2:
                    payState = 1;
                    payResult = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    payResult = StringDecoder.decode(new byte[]{}, new byte[]{});
                    payState = 2;
                    break;
                case 0:
                    payState = 0;
                    break;
                default:
                    // Uses the SDK's own error text when it is non-empty, otherwise a default
                    // message.
                    payResult = (resp.errStr != null && !"".equals(resp.errStr)) ? resp.errStr : StringDecoder.decode(new byte[]{}, new byte[]{});
                    payState = 3;
                    break;
            }
            if (payState == 0) {
                pendingPayCallback.onSuccess();
            } else {
                pendingPayCallback.onFailure(payState, payResult);
            }
            // Cleared so a later pay response cannot fire the same callback twice.
            pendingPayCallback = null;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1713948058090L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached by non-pay responses and by pay responses when no callback is pending.
        resultDispatcher.getListener(tempFrom).onResp(resp);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058090L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addAuthListener(WxApiListener listener) {
        long startMillis = System.currentTimeMillis();
        // Replaces the registry's listener instead of appending, unlike requestLogin, which adds
        // to a list.
        listenerRegistry.setListener(listener);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058090L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestLogin(Context ctx, int tempFrom, WxApiListener listener) {
        long startMillis = System.currentTimeMillis();
        // Listeners are appended on every call and never removed in this class, so repeated
        // requests register the same listener again.
        if (tempFrom == 1) {
            authListeners.add(listener);
        } else {
            loginListeners.add(listener);
        }

        // 如果已登录则直接回调
        UserService loginService = ModuleRegistry2.get(UserService.class);
        if (loginService.isEnabled()) {
            UserInfo userInfo = loginService.getUserInfo();
            if (userInfo != null) {
                reportUserLogin(tempFrom, userInfo);
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1713948058090L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // When the package check fails, a version -1 Bookmark with a message title is delivered
        // instead of starting auth.
        if (!AppUtils3.isPackageInstalled(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Bookmark bookmark = new Bookmark();
            bookmark.setVersion(-1);
            bookmark.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.warn(null, bookmark.getTitle());
            deliverLoginResult(tempFrom, bookmark);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1713948058090L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses the app ID from AppBootstrap's config with signature checking on, whereas pay takes
        // its app ID from the payment JSON and turns checking off.
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, AppBootstrap.getConfig().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // tempFrom is written to a static field on WXEntryActivity after the request is sent.
        WXEntryActivity.tempFrom = tempFrom;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058090L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverLoginResult(int tempFrom, Bookmark bookmark) {
        long startMillis = System.currentTimeMillis();
        // A null bookmark is turned into a version -1 failure, so listeners never receive null.
        if (bookmark == null) {
            bookmark = new Bookmark();
            bookmark.setVersion(-1);
            bookmark.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Delivers the bookmark through onPluginEvent on the listener chosen for tempFrom, the
        // same chain that gets non-pay responses.
        resultDispatcher.getListener(tempFrom).onPluginEvent(bookmark);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058090L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Context ctx, String jsonStr, PayCallback listener) {
        long startMillis = System.currentTimeMillis();
        // The parsed bean supplies every PayReq field.
        AppWXPayBean payBean = JSON.parseObject(jsonStr, AppWXPayBean.class);
        if (!AppUtils3.isPackageInstalled(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Failure state 2, the same state the response path uses for error code -1.
            listener.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1713948058090L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, payBean.appid, false);
        // Payment proceeds only when the installed app reports an API level of at least 570425345;
        // otherwise state 2 is reported.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq so onWxResponse can find the callback when the pay response
            // comes back.
            pendingPayCallback = listener;
            PayReq req = new PayReq();
            req.appId = payBean.appid;
            req.partnerId = payBean.partnerId;
            req.prepayId = payBean.prepayId;
            req.packageValue = payBean.replacePackage;
            req.nonceStr = payBean.nonceStr;
            req.timeStamp = payBean.timestamp;
            req.sign = payBean.sign;
            // If the SDK refuses the request, the caller gets state 3 at once and the pending slot
            // is cleared.
            if (!api.sendReq(req)) {
                pendingPayCallback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingPayCallback = null;
            }
        } else {
            listener.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058090L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
