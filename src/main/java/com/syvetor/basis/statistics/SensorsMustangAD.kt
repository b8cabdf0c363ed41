/*
 * Lazily created singleton that sends ad show, exposure and impression analytics events. Each
 * event carries fields from the component's ad info when that info is present. With a null
 * component or null ad info, only the event name is sent, with empty properties.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdComponent

class SensorsMustangAD private constructor() {

    companion object {
        private const val EVENT_SHOW = "AdShow"
        private const val EVENT_EXPOSURE = "AdExposure"
        private const val EVENT_IMPRESSION = "AdImpression"

        private val INSTANCE by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = INSTANCE
    }

    fun trackShow(component: AdComponent?) {
        track(EVENT_SHOW, component, null)
    }

    fun trackExposure(component: AdComponent?) {
        track(EVENT_EXPOSURE, component, null)
    }

    fun trackImpression(component: AdComponent?, sourceId: String?) {
        track(EVENT_IMPRESSION, component, sourceId)
    }

    private fun track(event: String, component: AdComponent?, sourceId: String?) {
        val properties = JSONObject()
        component?.getAdInfo()?.let { info ->
            properties.put("ad_id", info.adId)
            properties.put("ad_source", info.sourceName)
            // An explicit sourceId, which only trackImpression passes, overrides info.sourceId.
            properties.put("ad_source_id", sourceId ?: info.sourceId)
            properties.put("ad_position", component.getAdParams()?.positionId)
            // ecpm is put only when it is non-null.
            info.ecpm?.let { properties.put("ad_ecpm", it) }
        }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
