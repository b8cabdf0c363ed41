/*
 * Non-instantiable holder whose only member is the nested Type enum.
 */
package com.talratra.guang.adsource.gdtsource.apk;

public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }
}
