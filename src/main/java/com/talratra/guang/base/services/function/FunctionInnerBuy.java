/*
 * Service contract for in-app purchase features: redeeming codes, reading membership, starting
 * purchases, listing orders and products, and checking order status. Results are delivered through
 * Callback2 rather than returned, and failures go to ErrorCallback. getMemberInfo is the only call
 * that takes no error callback. The nested classes are plain beans that carry purchase input and
 * results between callers and implementations.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.Callback2;
import unnamed.ErrorCallback;

public interface FunctionInnerBuy {

    String getUserId();

    void setUserId(String userId);

    void redeemCode(String code, Callback2<String> callback, ErrorCallback errorCallback);

    void getMemberInfo(Callback2<MemberInfo> callback);

    /**
     * Only this entry point takes an Activity and an int dealType; purchaseWithTopActivity and
     * purchaseByApp take just the params and callbacks.
     */
    void purchase(Activity activity, int dealType, PurchaseParams info, Callback2<PurchaseResult> callback, ErrorCallback errorCallback);

    void purchaseWithTopActivity(PurchaseParams info, Callback2<PurchaseResult> callback, ErrorCallback errorCallback);

    void purchaseByApp(PurchaseParams info, Callback2<PurchaseResult> callback, ErrorCallback errorCallback);

    /**
     * Lists arrive as a raw JSONArray, so callers parse the entries themselves.
     */
    void getOrderList(Callback2<JSONArray> callback, ErrorCallback errorCallback);

    void getProductListByType(String type, Callback2<JSONArray> callback, ErrorCallback errorCallback);

    void getProductList(Callback2<JSONArray> callback, ErrorCallback errorCallback);

    /**
     * Takes an order ID, such as the one carried by PurchaseResult, and reports it back inside an
     * OrderStatus.
     */
    void queryOrderStatus(String orderId, Callback2<OrderStatus> callback, ErrorCallback errorCallback);

    class PurchaseParams {
        private String productId;
        private int productName;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getProductName() {
            return productName;
        }

        public void setProductName(int productName) {
            this.productName = productName;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    class PurchaseResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    class MemberInfo {
        /**
         * expireTime is a raw long that reads 0 when unset; this bean does not fix its unit.
         */
        private long expireTime;
        private String ticket;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }

    class OrderStatus {
        private String orderId;
        /**
         * status is a raw int; this interface defines no codes for it.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
