/*
 * Partial implementation that reports ad loads and clicks as fixed analytics events with empty
 * properties, and flushes queued events on every onResume. The adComponent argument is never read.
 * Subclasses supply the rest of the interface.
 */
package com.syvetor.basis.componentprovider.main

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdComponent

abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onAdLoaded(adComponent: AdComponent?) {
        SensorsDataAPI.sharedInstance().track(EVENT_AD_LOADED, JSONObject())
    }

    override fun onAdClicked(adComponent: AdComponent?) {
        SensorsDataAPI.sharedInstance().track(EVENT_AD_CLICKED, JSONObject())
    }

    override fun onResume() {
        SensorsDataAPI.sharedInstance().flush()
    }

    companion object {
        private const val EVENT_AD_LOADED = "MainAdLoaded"
        private const val EVENT_AD_CLICKED = "MainAdClicked"
    }
}
