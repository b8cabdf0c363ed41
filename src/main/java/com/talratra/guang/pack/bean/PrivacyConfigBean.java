/*
 * Plain holder of three strings: categoryIn, categoryOut and content.
 */
package com.talratra.guang.pack.bean;

public class PrivacyConfigBean {

    public String categoryIn;

    public String categoryOut;

    public String content;
}
