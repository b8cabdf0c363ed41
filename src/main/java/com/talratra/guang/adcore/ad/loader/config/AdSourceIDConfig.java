/*
 * Plain data holder for one ad platform's app credentials and bid type.
 */
package com.talratra.guang.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

}
