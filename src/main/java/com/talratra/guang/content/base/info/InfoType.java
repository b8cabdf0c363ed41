/*
 * Kinds of info list item, including UNKNOWN and a mixed-case Ad.
 */
package com.talratra.guang.content.base.info;

public enum InfoType {
    UNKNOWN,
    INFO,
    IMAGE,
    VIDEO,
    Ad
}
