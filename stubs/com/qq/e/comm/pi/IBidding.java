// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the bidding notices an ad takes.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);
}
