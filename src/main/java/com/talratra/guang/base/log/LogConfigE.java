/*
 * Log categories, each carrying the lowercase snake-case string returned by getValue.
 */
package com.talratra.guang.base.log;

public enum LogConfigE {
    USER_TAG("user_tag"),
    AD_LOAD("ad_load"),
    AUTO_AD_LOAD("auto_ad_load"),
    HIGH_ECPM("high_ecpm"),
    AD_SOURCE("ad_source"),
    AD_STATIST_LOG("ad_statist_log"),
    AD_STAT_UPLOAD_TAG("ad_stat_upload"),
    RECORD_AD_SHOW_COUNT("record_ad_show_count"),
    NET_REQUEST("net_request"),
    INNER_SENSORS_DATA("inner_sensors_data"),
    WIND_CONTROL("wind_control"),
    BEHAVIOR("behavior"),
    PUSH("push"),
    AD_LOADER_INTERCEPT("ad_loader_intercept"),
    AD_CACHE_NOTIFY("ad_cache_notify"),
    AD_CACHE_POOL("ad_cache_pool");

    /**
     * The value differs from the constant name, for example AD_STAT_UPLOAD_TAG maps to
     * ad_stat_upload. Code that compares with stored strings must use getValue, not name() or
     * toString().
     */
    private final String value;

    LogConfigE(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
