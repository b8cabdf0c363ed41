/*
 * Runs an Alipay authorization and reports the outcome through an AlipayAuthCallback. AuthApi
 * fetches an encoded auth string, which is Base64-decoded, decompressed with LzCompressor and read
 * as UTF-8. The result is passed to the Alipay SDK's AuthTask.authV2, and the SDK's result map is
 * parsed by ParsedParams. That parsed result is then mapped to a success, cancel or error
 * callback. The three notify helpers are the only places that call the callback.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {
    // 支付宝 API 常量
    private static final String RESULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CANCEL_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FAILED_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NETWORK_ERROR_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUCCESS_MEMO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ERROR_MEMO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 回调方法
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean authBean) {
        if (callback != null) {
            callback.onSuccess(authBean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String errorMsg) {
        if (callback != null) {
            callback.onError(errorMsg);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    // 执行支付宝授权
    public static void authenticate(Activity activity, AlipayAuthCallback callback) {
        // Errors reported by AuthApi arrive in the second lambda. Exceptions thrown while issuing
        // the request land in the catch, which logs the trace and reports a fixed message.
        try {
                AuthApi.getInstance().requestSimpleAuth(apiResponse -> {
                    // A response without the data object ends the flow with an error before
                    // anything else is read.
                    JSONObject data = apiResponse.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(data == null){
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    String cipherText = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // TextUtils.isEmpty covers both null and "". org.json's optString returns ""
                    // for a missing key, so a missing field also ends here with an error.
                    if (TextUtils.isEmpty(cipherText)) {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // Base64.DEFAULT tolerates line breaks in the text. The decoded bytes are
                    // decompressed, then read as UTF-8 to form the auth info string for authV2.
                    String decryptedOrderInfo = new String(LzCompressor.decompress(Base64.decode(cipherText, Base64.DEFAULT)), StandardCharsets.UTF_8);
                    // authV2 hands control to the Alipay SDK and returns its result fields as a
                    // map, which ParsedParams wraps for the token, extra, sessionId and channel
                    // lookups below.
                    Map<String, String> result = new AuthTask(activity).authV2(decryptedOrderInfo, true);
                    ParsedParams bean = new ParsedParams(result,true);

                    String token = bean.getToken();

                    // Success needs both the token and the extra to match. A success token with
                    // any other extra falls through to the cancel, failed and error-memo checks
                    // below.
                    if (TextUtils.equals(token, SUCCESS_STATUS)
                            && TextUtils.equals(bean.getExtra(), SUCCESS_MEMO)) {
                        // An AlipayAuthBean is built only when both sessionId and channel are
                        // non-empty; otherwise the success status is still reported as an error.
                        if (TextUtils.isEmpty(bean.getSessionId()) || TextUtils.isEmpty(bean.getChannel())) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            notifySuccess(callback, new AlipayAuthBean(bean.getSessionId(), bean.getChannel()));
                        }
                    } else if (TextUtils.equals(token, CANCEL_STATUS)) {
                        notifyCancel(callback);
                    } else if (TextUtils.equals(token, FAILED_STATUS)) {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (TextUtils.equals(bean.getExtra(), ERROR_MEMO)) {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else{
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, err -> {
                    // The throwable's message is forwarded as is, so onError may receive null if
                    // the error carries no message.
                    notifyError(callback,err.getMessage());
                });
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
