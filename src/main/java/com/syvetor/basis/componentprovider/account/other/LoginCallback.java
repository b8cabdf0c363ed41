/*
 * Callback told when a login starts, with its LOGIN_STYLE, and when a login errs.
 */
package com.syvetor.basis.componentprovider.account.other;

public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN,
        ALIPAY
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
