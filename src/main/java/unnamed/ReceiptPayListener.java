/*
 * Receives the outcome of a type 2 payment started by BuyResponseCallback through LoginProvider.
 * It behaves like the type 1 listener. A failure is logged, passed to the caller with the SDK's
 * code and message, then tracked. A success logs the order id, returns a PurchaseResult holding
 * only that id, and is tracked with code 200 and an empty message. The tracking event records
 * parent.payType, which is 2 on this path.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class ReceiptPayListener implements Callback5 {
    public final String orderId;
    public final BuyResponseCallback parent;

    public ReceiptPayListener(BuyResponseCallback parent, String orderId) {
        this.parent = parent;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(int code, String msg) {
        long startTime = System.currentTimeMillis();
        AdStatLogger.logErrorCode(code, msg);
        // The failure reaches the caller before it is tracked. An exception thrown by the caller's
        // handler therefore stops the tracking event from being sent.
        parent.errorCallback.onError(new ApiError(code, msg));
        InnerBuyManager.reportBuy(parent.manager, orderId, parent.payType, code, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        AdStatLogger.logMessage(orderId);
        FunctionInnerBuy.PurchaseResult response = new FunctionInnerBuy.PurchaseResult();
        response.setOrderId(orderId);
        // Only the order id is returned. Callers needing the final order state can pass it to
        // queryOrderStatus.
        parent.successCallback.onSuccess(response);
        InnerBuyManager.reportBuy(parent.manager, orderId, parent.payType, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
