/*
 * Pauses red-packet radar scanning when given a non-null tag that DataCenter already holds; a null
 * or unknown tag changes nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

internal object PauseScanRedPacketCallback : kotlin.jvm.functions.Function1<kotlin.String?, kotlin.Unit> {
    override operator fun invoke(it: kotlin.String?): kotlin.Unit {
        if (it != null) {if (DataCenter.getInstance().containsTag(it)) {
            // 暂停扫描
            RadarRedPacketsCenter.instance.pauseScan()
        }}
        return kotlin.Unit
    }
}
