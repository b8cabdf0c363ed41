/*
 * Reads the int stored under tag in the default MMKV store, giving 0 when it is absent.
 */
package com.syvetor.basis.componentprovider

import com.tencent.mmkv.MMKV

class TagService {
    fun getTagValue(tag: String): Int = MMKV.defaultMMKV()?.decodeInt(tag, 0) ?: 0
}
