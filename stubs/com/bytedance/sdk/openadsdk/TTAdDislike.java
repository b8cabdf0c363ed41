// Stand-in for the CSJ/Pangle ad SDK (not served): the dislike dialog callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        default void onShow() {
        }

        default void onSelected(int position, String value, boolean enforce) {
        }

        default void onCancel() {
        }
    }
}
