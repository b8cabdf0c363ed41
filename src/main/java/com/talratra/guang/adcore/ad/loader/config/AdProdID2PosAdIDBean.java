/*
 * Plain data holder pairing a product ID with a position ID.
 */
package com.talratra.guang.adcore.ad.loader.config;

public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
