/*
 * Receives results routed back through the opensdk IWXAPI: onCreate and onNewIntent pass their
 * intent to handle, and the api then calls onReq or onResp. A response goes, together with the
 * static tempFrom, to the WxLoginPayApi found through ServiceLocator2, or is dropped when none is
 * registered. Every path ends in finish, so the activity never stays on screen.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppBootstrap;
import unnamed.ServiceLocator2;
import unnamed.WxLoginPayApi;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Shared by all instances and read only when a response arrives, so it must already hold the
     * intended value by then.
     */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppBootstrap.getConfig().getWxAppId(), false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            // handleIntent returns false for an intent the api does not recognise; finishing then,
            // or on any exception, keeps an empty activity from lingering.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxLoginPayApi payApi = ServiceLocator2.get(WxLoginPayApi.class);
        if (payApi != null) {
            payApi.onWxResponse(tempFrom, resp);
        }
        finish();
    }
}
