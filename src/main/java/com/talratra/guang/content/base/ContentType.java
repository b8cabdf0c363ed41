/*
 * Content source kinds, UNKNOWN or INFO_BAIDU.
 */
package com.talratra.guang.content.base;

public enum ContentType {
    UNKNOWN,
    INFO_BAIDU
}
