/*
 * Defines the content module's base identity: a decoded code name and the fixed numeric code 3001.
 */
package com.talratra.guang.content.base;

import unnamed.AppContextHolder3;
import unnamed.BaseContentModule;
import unnamed.StringDecoder;

/**
 *
 * 内容Content模块基础定义
 * */
public final class ContentBaseModule extends BaseContentModule implements AppContextHolder3 {

    @Override
    public String codeName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getCode() {
        return 3001;
    }
}
