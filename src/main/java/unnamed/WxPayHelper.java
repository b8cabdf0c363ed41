/*
 * Connects a payment order to IWXAPI and back. sendPayRequest checks the installed app's supported
 * API level, stores the caller's callback in the PayManager singleton and sends a PayReq copied
 * from the order. parseResponse turns a BaseResp into a (code, message) pair, and postPayResult
 * posts a code and message as a PayResultEvent on the default EventBus. The callback in PayManager
 * is shared state, cleared on both early failure paths here.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    // Maps a pay response to a result code and message; other response types yield code 3.
    public static Pair<Integer, String> parseResponse(BaseResp baseResp) {
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        int code = 3;
        if (baseResp.getType() == 5) {
            // errCode 0 gives code 0, -2 gives 1 and -1 gives 2; for example errCode -3 falls to
            // default and yields code 3 with errStr when it is non-empty.
            switch (baseResp.errCode) {
                case 0:
                    code = 0;
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -2:
                    code = 1;
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    code = 2;
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // A null or empty errStr is replaced by a decoded message instead of being
                    // passed through.
                    if (baseResp.errStr == null || "".equals(baseResp.errStr)) {
                        s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        s = baseResp.errStr;
                    }
                    code = 3;
                    break;
            }
        }
        return Pair.create(code, s);
    }

    /**
     * The event goes to subscribers of the default EventBus instance; with no subscriber for
     * PayResultEvent it reaches no handler.
     */
    public static void postPayResult(int code, String message) {
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    public static void sendPayRequest(Activity activity, PayOrder order, PayCallback callback) {
        // The final false disables signature checking when the API object is created.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, order.appId, false);

        // Below this API level the request is never sent: the callback gets code 3 at once, any
        // previously stored callback is cleared, and a decoded message is passed to
        // ActionRecorder.show.
        if (wxApi.getWXAppSupportAPI() < 570425345) {
            callback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayManager.getInstance().setCallback(null);
            ActionRecorder.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Set before sendReq; the failure branch below reads it back from PayManager instead of
        // using the parameter.
        PayManager.getInstance().setCallback(callback);

        // Fields are copied without validation, so a null field in the order is sent as null.
        PayReq req = new PayReq();
        req.appId      = order.appId;
        req.partnerId  = order.partnerId;
        req.prepayId   = order.prepayId;
        req.packageValue = order.packageValue;
        req.nonceStr   = order.nonceStr;
        req.timeStamp  = order.timeStamp;
        req.sign       = order.sign;

        // False means the request was not handed off: the stored callback gets code 3 and is
        // cleared. On true nothing is reported here and the callback stays in PayManager.
        if (!wxApi.sendReq(req)) {
            PayManager.getInstance().getCallback()
                    .onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayManager.getInstance().setCallback(null);
        }
    }
}
