/*
 * Keeps an in-memory MdidInfoBean, null until set, and hashes device IDs.
 */
package com.syvetor.basis.componentprovider

import com.blankj.utilcode.util.EncryptUtils
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean

class DeviceProvider {

    private var mdidInfo: MdidInfoBean? = null

    fun getMdidInfo(): MdidInfoBean? = mdidInfo

    fun setMdidInfo(info: MdidInfoBean?) {
        mdidInfo = info
    }

    /**
     * Lowercased MD5 hex digest, always 32 characters whatever the input length.
     */
    fun encodeDeviceId(value: String): String = EncryptUtils.encryptMD5ToString(value).lowercase()
}
