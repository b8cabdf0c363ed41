/*
 * Reads boolean flags from the default MMKV instance, false when the key is absent; MMKV must be
 * initialized first.
 */
package com.syvetor.basis.componentprovider

import com.tencent.mmkv.MMKV

class ConfigService {
    fun isEnabled(key: String): Boolean = MMKV.defaultMMKV().decodeBool(key, false)
}
