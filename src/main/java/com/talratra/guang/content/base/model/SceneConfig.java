/*
 * Serializable holder of scene, placement, ad and platform identifiers, with no constructor logic
 * or setters. Callers assign the public fields directly and may read them through getters that
 * each copy the field, time the read and return it unchanged.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {

  public String id;
  public String sceneId;
  public String placeId;
  public String adId;
  public String adInsertId;
  public String platformName;

  /**
   * Unassigned fields stay null, and in that case each getter returns null rather than any
   * default.
   */
  public String getAdId() {
    long time = System.currentTimeMillis();
    String value = adId;
    long cost = System.currentTimeMillis() - time;
    // Same cost check as the other getters: the line goes to standard output only when the cost is
    // above the fixed limit.
    if (cost > 1713948063682L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getAdInsertId() {
    long time = System.currentTimeMillis();
    String value = adInsertId;
    long cost = System.currentTimeMillis() - time;
    if (cost > 1713948063682L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getId() {
    long time = System.currentTimeMillis();
    String value = id;
    long cost = System.currentTimeMillis() - time;
    if (cost > 1713948063682L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getPlaceId() {
    long time = System.currentTimeMillis();
    String value = placeId;
    long cost = System.currentTimeMillis() - time;
    if (cost > 1713948063682L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getPlatformName() {
    long time = System.currentTimeMillis();
    String value = platformName;
    long cost = System.currentTimeMillis() - time;
    if (cost > 1713948063682L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns sceneId as stored; it is separate from id, and nothing here keeps the two in step.
   */
  public String getSceneId() {
    long time = System.currentTimeMillis();
    String value = sceneId;
    long cost = System.currentTimeMillis() - time;
    if (cost > 1713948063682L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }
}
