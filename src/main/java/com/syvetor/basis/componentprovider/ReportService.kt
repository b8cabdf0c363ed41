/*
 * Sends a single app-start analytics event per instance. The started flag turns any later
 * reportStart call on the same object into a no-op.
 */
package com.syvetor.basis.componentprovider

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class ReportService {

    private var started = false

    fun reportStart() {
        if (started) return
        started = true
        SensorsDataAPI.sharedInstance().track(EVENT_APP_START, JSONObject())
    }

    companion object {
        private const val EVENT_APP_START = "AppStart"
    }
}
