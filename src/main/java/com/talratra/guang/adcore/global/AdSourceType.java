/*
 * Ad formats an ad source can serve, plus OTHER and ERROR.
 */
package com.talratra.guang.adcore.global;

public enum AdSourceType {
    SPLASH,
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    FEED,
    BANNER,
    NOTIFICATION,
    OTHER,
    ERROR
}
