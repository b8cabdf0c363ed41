/*
 * Serializable content configuration whose public fields are bound from JSON, with fastjson's
 * @JSONField mapping the five ad-code fields to differently named keys. getChannelId turns the
 * first channel id into an int, and a lazily created session id is cached per instance until it is
 * replaced.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportFieldFiller;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {

  public String sourceId;
  public String platform;
  public String type;
  public String style;
  public String adPosId;
  public String contentPosId;
  public String contentPosName;
  public List<String> channelIds;
  public String promoteId;
  public String stgId;
  public String audienceId;
  public String prdId;

  @JSONField(name = "feedAdvertisingIdBeforeChapters")
  public String csjAdCodePreId;

  @JSONField(name = "feedAdvertisingIdBetweenChapters")
  public String csjAdCodeMidId;

  @JSONField(name = "baseBannerAdvertisingId")
  public String csjAdCodeBannerId;

  @JSONField(name = "incentiveAdvertisingId")
  public String csjAdCodeExciteId;

  @JSONField(name = "homeScreenInsertAdvertisingId")
  public String csjAdCodeInsertId;

  /**
   * Only channelIds.get(0) is read. ["2001","7"] gives 2001, while null, an empty list, an empty
   * first entry or a non-numeric one like "abc" all give the default 1090.
   */
  public int getChannelId() {
    long time = System.currentTimeMillis();
    int channelId = 1090;
    if (channelIds != null && !channelIds.isEmpty()) {
      String configId = channelIds.get(0);
      if (TextUtils.isEmpty(configId)) {
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948063680L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
      }
      try {
        // parseInt does not trim, so " 12" also throws; the exception is swallowed and 1090 is
        // kept.
        channelId = Integer.parseInt(configId);
      } catch (Exception e) {
      }
    }
    long cost = System.currentTimeMillis() - time;
    if (cost > 1713948063680L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return channelId;
  }

  /**
   * Private and not transient, so it is written out with Java serialization along with the public
   * fields.
   */
  private String mSessionId;

  public String getSessionId() {
    long time = System.currentTimeMillis();
    // Null and empty both trigger a new id, so after setSessionId(null) or setSessionId("") the
    // next get creates a fresh one.
    if (TextUtils.isEmpty(mSessionId)) {
      mSessionId = ReportFieldFiller.generateUniqueId();
    }
    String sessionId = mSessionId;
    long cost = System.currentTimeMillis() - time;
    if (cost > 1713948063680L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return sessionId;
  }

  public void setSessionId(String sessionId) {
    long time = System.currentTimeMillis();
    mSessionId = sessionId;
    long cost = System.currentTimeMillis() - time;
    if (cost > 1713948063680L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
