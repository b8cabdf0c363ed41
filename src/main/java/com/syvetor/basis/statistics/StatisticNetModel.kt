/*
 * Lazily created singleton request model, bound to the Application, that uploads a level value.
 * uploadLevel builds a signed URL from two decoded strings and the debug flag, adds the level to
 * the full device-info payload, and wraps that payload. It then posts the result compressed
 * through ApiClient and relays the success or the error to the given lambdas.
 */
package com.syvetor.basis.statistics

import android.content.Context
import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.AppHelper
import unnamed.BaseRequest
import unnamed.DebugFlags
import unnamed.DeviceInfoHelper2
import unnamed.StringDecoder

class StatisticNetModel private constructor(context: Context) : BaseRequest(context) {

    companion object {
        private val INSTANCE by lazy { StatisticNetModel(AppHelper.getApplication()) }

        fun getInstance(): StatisticNetModel = INSTANCE
    }

    override fun getEndpoint(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun uploadLevel(level: Int, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        val isDebug = DebugFlags.isDebug()
        val url = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getEndpoint(), isDebug)
        val payload = DeviceInfoHelper2.getFullDeviceInfo(context)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), level)
        ApiClient.postCompressed(url, DeviceInfoHelper2.wrapPayload(payload, isDebug), { onSuccess(it) }, { onError(it) })
    }
}
