// Stand-in for the CSJ/Pangle ad SDK (not served): the constants the callers read.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int TITLE_BAR_THEME_DARK = 1;
    int NETWORK_STATE_WIFI = 4;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
