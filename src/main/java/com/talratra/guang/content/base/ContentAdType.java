/*
 * Content ad kinds; INFO is the only value.
 */
package com.talratra.guang.content.base;

public enum ContentAdType {
    INFO
}
