/*
 * Ad slot kinds with fixed codes 1 to 8, plus ERROR with -1, which lies outside that range.
 */
package com.syvetor.basis.componentprovider.syh.bean;

public enum AInfoAdSourceType {
    SPLASH(1),
    REWARD_VIDEO(2),
    FULL_VIDEO(3),
    INTERACTION(4),
    FEED(5),
    BANNER(6),
    NOTIFICATION(7),
    OTHER(8),
    ERROR(-1);

    private final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
