// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the multi-process switch.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean multi) {
    }
}
