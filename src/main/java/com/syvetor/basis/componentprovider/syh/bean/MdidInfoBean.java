package com.syvetor.basis.componentprovider.syh.bean;

public class MdidInfoBean {

    private final String oaid;

    public MdidInfoBean(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }
}
