// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the size asked of an express ad (the stand-in's views take their container's size).
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
