/*
 * Receives the outcome of a type 1 payment started by BuyResponseCallback through WxLoginPayApi.
 * On failure it logs the SDK's code and message, passes them to the caller as an ApiError, then
 * records a tracking event through InnerBuyManager.reportBuy. On success it logs the order id and
 * returns a PurchaseResult carrying only that id. It then records a tracking event with code 200
 * and an empty message. The caller is always notified before the event is recorded.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PurchasePayListener implements PayCallback {
    public final BuyResponseCallback parent;
    public final String orderId;

    public PurchasePayListener(BuyResponseCallback parent, String orderId) {
        this.parent = parent;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(int code, String msg) {
        long startTime = System.currentTimeMillis();
        AdStatLogger.logErrorCode(code, msg);
        // The SDK's code and message reach the caller unchanged, with no mapping to this module's
        // own error codes.
        parent.errorCallback.onError(new ApiError(code, msg));
        InnerBuyManager.reportBuy(parent.manager, orderId, parent.payType, code, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        // 内购 - 成功/In-app purchase - Success
        AdStatLogger.logMessage(orderId);
        FunctionInnerBuy.PurchaseResult response = new FunctionInnerBuy.PurchaseResult();
        response.setOrderId(orderId);
        parent.successCallback.onSuccess(response);
        // Code 200 with an empty message marks success in the tracking event, while failures carry
        // the SDK's own code.
        InnerBuyManager.reportBuy(parent.manager, orderId, parent.payType, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
