// Stand-in for the CSJ/Pangle ad SDK (not served): the constants the callers read.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
