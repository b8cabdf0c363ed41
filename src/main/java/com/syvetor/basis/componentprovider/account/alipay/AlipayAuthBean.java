/*
 * An immutable pair of aliOpenId and aliUserId, fixed by the constructor; either one may be null.
 */
package com.syvetor.basis.componentprovider.account.alipay;

public class AlipayAuthBean {

    public final String aliOpenId;
    public final String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
