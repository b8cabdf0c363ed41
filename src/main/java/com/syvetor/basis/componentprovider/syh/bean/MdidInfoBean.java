/*
 * Immutable holder for an oaid and an optional cdid; the one-argument constructor passes null for
 * cdid.
 */
package com.syvetor.basis.componentprovider.syh.bean;

public class MdidInfoBean {

    private final String oaid;

    private final String cdid;

    public MdidInfoBean(String oaid) {
        this(oaid, null);
    }

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
