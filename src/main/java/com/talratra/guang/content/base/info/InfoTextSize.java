/*
 * Three text size levels for info content, from SMALL to LARGE.
 */
package com.talratra.guang.content.base.info;

public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
