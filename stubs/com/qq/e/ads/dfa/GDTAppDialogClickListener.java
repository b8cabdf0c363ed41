// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the open-or-install dialog's button callback.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
