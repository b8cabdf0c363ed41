/*
 * Turns the server's reply to a purchase order into a payment step. A null reply is reported as
 * error -1. Otherwise the order id, an encrypted payload and an expiry are read, and the expiry is
 * persisted through the manager. The payload is then decrypted and passed to one of two pay
 * channels chosen by payType, each with a listener that holds this object. Through this object the
 * listener reaches the caller's callbacks, the pay type and the manager used for reporting. An
 * exception from decryption or dispatch is logged and reported as error -1.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class BuyResponseCallback implements Callbacks.SuccessListener {
    public final ErrorCallback errorCallback;
    /**
     * Selects the pay channel: 1 uses WxLoginPayApi and 2 uses LoginProvider. Any other value
     * decrypts the payload but starts no payment and calls neither callback.
     * InnerBuyManager.purchase only ever passes 1 or 2.
     */
    public final int payType;
    public final Callback2 successCallback;
    /**
     * Only the type 2 channel uses this activity. Type 1 pays with the manager's Application, so a
     * null activity does not affect it.
     */
    public final Activity activity;
    /**
     * Gives the listeners a path back to InnerBuyManager.reportBuy and gives this class a path to
     * persistExpireTime and getApplication.
     */
    public final InnerBuyManager manager;

    public BuyResponseCallback(InnerBuyManager manager, ErrorCallback errorCallback, int payType, Callback2 successCallback, Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    public void handleResponse(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String orderId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String encrypted = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expire = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The expiry is stored before decryption. It is therefore kept even when decryption throws
        // or the payment later fails.
        InnerBuyManager.persistExpireTime(manager, expire);

        try {
            // A decryption failure lands in the catch block below and is reported once as error
            // -1.
            String base64Str = StringCodec.decrypt(encrypted);
            if (payType == 1) {
                WxLoginPayApi payApi = ServiceLocator2.get(WxLoginPayApi.class);
                // The listener gets the order id from this reply so that its success and failure
                // reports name the same order.
                payApi.pay(InnerBuyManager.getApplication(manager), base64Str, new PurchasePayListener(this, orderId));
            } else if (payType == 2) {
                LoginProvider provider = ServiceLocator2.get(LoginProvider.class);
                provider.pay(activity, base64Str, orderId, new ReceiptPayListener(this, orderId));
            }
        } catch (Exception e) {
            AdStatLogger.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object response) {
        long startTime = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
