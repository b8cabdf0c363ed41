// Stand-in for the Tongdun risk SDK (not served): the black-box callback.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
