// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the bound data of an express ad, with its eCPM.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
