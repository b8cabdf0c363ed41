package com.talratra.guang.content.base.info;

public enum InfoTextSize {
    NORMAL
}
