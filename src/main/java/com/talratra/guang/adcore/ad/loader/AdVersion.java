/*
 * A fixed set of constants, all built with the no-argument constructor, so getTargetCode returns 0
 * for each and getTargetName returns the constant's name.
 */
package com.talratra.guang.adcore.ad.loader;

public enum AdVersion {
    CSJ,
    GDT,
    KuaiShou,
    MOBVISTA,
    BAIDU,
    Sigmob,
    Vloveplay,
    MUSTANG,
    CSJMediation,
    TopOn,
    Bingomobi,
    OPPO,
    VIVO,
    TANX,
    ZJ;

    private final int targetCode;

    AdVersion() {
        this(0);
    }

    AdVersion(int targetCode) {
        this.targetCode = targetCode;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return name();
    }
}
