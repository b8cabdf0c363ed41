/*
 * Defines an in-app purchase entry point. Callers fill a Builder with a commodity id and a
 * quantity, pick a pay mode, and receive JSON results through separate success and failure
 * callbacks.
 */
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback;

public interface ISyhInnerBuyService {

    int PAY_MODE_WECHAT = 1;
    int PAY_MODE_ALIPAY = 2;

    /**
     * PayMode has source retention, so lint checks that only the two constants are passed, but
     * nothing checks this at runtime.
     */
    @IntDef({PAY_MODE_WECHAT, PAY_MODE_ALIPAY})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    class Builder {
        private String commodityId;
        private int quantity;

        public Builder setCommodityId(String commodityId) {
            this.commodityId = commodityId;
            return this;
        }

        public Builder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    void pay(Activity activity, Builder builder, @PayMode int payMode,
             ResultCallback<JSONObject> success, ResultCallback<JSONObject> failure);
}
