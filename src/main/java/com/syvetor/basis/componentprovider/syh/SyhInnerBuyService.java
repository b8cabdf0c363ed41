/*
 * Implements payment by passing the Builder's values to a FunctionInnerBuy found through
 * ServiceLocator2. Every outcome becomes a one-field JSONObject delivered to the caller's
 * callbacks.
 */
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InnerBuyConfig;
import unnamed.ResultCallback;
import unnamed.ServiceLocator2;
import unnamed.StringDecoder;

public class SyhInnerBuyService implements ISyhInnerBuyService {

    @Override
    public void pay(Activity activity, Builder builder, @PayMode int payMode,
                    ResultCallback<JSONObject> success, ResultCallback<JSONObject> failure) {
        FunctionInnerBuy buy = ServiceLocator2.get(InnerBuyConfig.class);
        // With no purchase function available, the failure callback fires at once with a null
        // value.
        if (buy == null) {
            failure.onResult(result(null));
            return;
        }
        FunctionInnerBuy.PurchaseParams params = new FunctionInnerBuy.PurchaseParams();
        params.setProductId(builder.getCommodityId());
        params.setProductName(builder.getQuantity());
        // Success carries the order id, or null for a null result. Failure carries the error
        // message, or null for a null error.
        buy.purchase(activity, payMode, params,
                purchaseResult -> success.onResult(result(purchaseResult == null ? null : purchaseResult.getOrderId())),
                error -> failure.onResult(result(error == null ? null : error.getMessage())));
    }

    /**
     * Builds the result under one decoded key. A JSONException from put is swallowed, leaving the
     * object without that field.
     */
    private static JSONObject result(String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
