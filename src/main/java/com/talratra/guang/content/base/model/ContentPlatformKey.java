/*
 * Plain data holder for one content platform's type and credential keys.
 */
package com.talratra.guang.content.base.model;

public class ContentPlatformKey {

    public String platform;

    public String platformType;

    public String appId;

    public String appKey;

    public String appPartner;

    public String appWebKey;

    public String appSecureKey;
}
