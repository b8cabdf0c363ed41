/*
 * Builds and posts signed JSON requests for the drama features through one lazily created shared
 * instance. Each public method reads the debug flag once and builds the URL from the account id, a
 * decoded path and a sign with DeviceInfoHelper2.buildRawSign. It then takes the device-info
 * object, adds its own fields and wraps the result with wrapPayload. Some methods first serialise
 * an inner body and encrypt it with the user's token and a millisecond timestamp, then send both
 * the cipher and that timestamp. Every request ends in send, which picks the HTTP client from the
 * URL. Apart from the singleton there is no shared state, so calls do not depend on each other's
 * order.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCrypto
import unnamed.ApiClient
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.BaseRequest
import unnamed.Callbacks.ErrorListener
import unnamed.Callbacks.SuccessListener
import unnamed.DebugFlags
import unnamed.DeviceInfoHelper2
import unnamed.DramaRequest
import unnamed.ApiClient3
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * Built with the application object, so the single instance never holds an activity; the inherited
 * context is what the device-info and client calls receive.
 */
class DramaNetModel : BaseRequest(AppHelper.getApplication()) {
    companion object {

        private fun onRequestError(error: VolleyError): Unit {}
        private fun onRequestFailure(error: VolleyError): Unit {}
        private fun onResponseReceived(response: JSONObject): Unit {}

        private fun onRequestSuccess(response: JSONObject): Unit {}

        /**
         * Both accessors read the same lazy holder, so Java code calling getInstance() and Kotlin
         * code reading instance get one object.
         */
        @JvmStatic
        fun getInstance(): DramaNetModel {
            return dramaNetModelLazy.value
        }

        /**
         * The JvmName annotation makes Java see this getter as instance() rather than
         * getInstance(), which would clash with the function above.
         */
        val instance: DramaNetModel
            @JvmName("instance") get() = dramaNetModelLazy.value

        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * model once and later accesses reuse it.
         */
        private val dramaNetModelLazy =
            lazy { DramaNetModel() }
    }

    /**
     * Its value is passed as the sign argument of buildRawSign by submitRequest, fetchCount,
     * submitRecord, fetchHome, postList, fetchByAmount and fetchStatus; the other methods decode
     * their own sign.
     */
    override fun getEndpoint(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Encrypts the raw body with the user's token; empty when there is no token or encryption fails.
    private fun encryptWithUserToken(raw: String, timestamp: Long): String {
        // Checked before the user component is read, so an empty body never needs a token.
        if (TextUtils.isEmpty(raw)) {
            return ""
        }
        var encrypted = ""
        // The token is looked up on every call rather than cached, so a login or logout between
        // two requests changes what the next one is encrypted with.
        val userInfo: UserInfo2 = ComponentManager.getInstance().userInfoComponent.userInfo
        val token = userInfo.token
        if (!TextUtils.isEmpty(token)) {
            try {
                // The timestamp goes in as its decimal string, for example 123456 becomes
                // "123456". Callers put the same number beside the cipher so both travel together.
                encrypted = AesCrypto.encrypt(raw, token, timestamp.toString())
            } catch (e: Exception) {
            }
        }
        return encrypted
    }

    /**
     * Single exit for all requests: the success and error listeners passed in are handed straight
     * to the chosen client, so the response reaches whichever listener the public method supplied.
     */
    private fun send(

        url: String,
        body: JSONObject,
        listener: SuccessListener<JSONObject>,
        errorListener: ErrorListener
    ) {
        // A URL containing either decoded marker goes through ApiClient3.postRequest with the
        // context. Any other URL goes through ApiClient.postCompressed, which takes no context.
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            ApiClient3.postRequest(context, url, body, listener, errorListener)
        } else if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            ApiClient3.postRequest(context, url, body, listener, errorListener)
        } else {
            ApiClient.postCompressed(url, body, listener, errorListener)
        }
    }

    fun postJsonArray(
        content: JSONArray,
        onSuccess: SuccessListener<JSONObject>,
        errorListener: ErrorListener
    ) {
        // Read once so getAccountId, buildRawSign and wrapPayload all see the same flag, even if
        // it changes during the call.
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        // The array is added in plain form under a decoded key; unlike submitRequest, nothing here
        // is encrypted.
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), content)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, onSuccess, errorListener)
    }

    fun submitRequest(
        params: DramaRequest,
        success: SuccessListener<JSONObject>,
        fail: ErrorListener
    ) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        // Here the decoded key is the path argument and getEndpoint() the sign, the same argument
        // order used by the other methods.
        val apiSign = getEndpoint()
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val url = DeviceInfoHelper2.buildRawSign(accountId, key, apiSign, isDebug)
        val body = JSONObject()
        // These fields go into a separate inner object, not the device info. Only its encrypted
        // string reaches the payload.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.dramaId)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.episodeNo)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.episodeCount)
        // Source type and ticket number are added together or not at all. A non-empty source with
        // a null ticket, or a ticket with an empty source, leaves both out.
        if (!TextUtils.isEmpty(params.sourceType) && params.ticketNum != null) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.sourceType)
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.ticketNum!!.toInt())
        }
        // Extra info is added only when it is non-empty, while dramaSourceType below is always
        // added.
        if (!TextUtils.isEmpty(params.extraInfo)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.extraInfo)
        }
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.dramaSourceType)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        // One timestamp feeds both the encryption and the field sent with it. Two separate clock
        // reads could differ by a millisecond and no longer match.
        val ts = System.currentTimeMillis()
        // With no user token, or if encryption throws, this field holds an empty string and the
        // request is still sent.
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptWithUserToken(body.toString(), ts))
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ts)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, success, fail)
    }

    /**
     * The caller gets no result: success and error go to the companion's private handlers.
     */
    fun updateReachMinWithdrawTimes(value: Int) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        // SAM constructors adapt the private companion functions to the listener interfaces that
        // send expects.
        send(url, payload, SuccessListener { onResponseReceived(it) }, ErrorListener { onRequestError(it) })
    }

    fun fetchConfig(onSuccess: SuccessListener<JSONObject>, errorListener: ErrorListener) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        // Sends only the wrapped device info, with no fields of its own; fetchHome differs only in
        // its path and in taking its sign from getEndpoint().
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, onSuccess, errorListener)
    }

    fun requestNextGroup(onSuccess: SuccessListener<JSONObject>, errorListener: ErrorListener) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        // A fixed constant is sent under a decoded key, so every call posts the same extra field.
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, onSuccess, errorListener)
    }

    /**
     * Like updateReachMinWithdrawTimes it reports through the companion's private handlers, but it
     * adds a fixed constant next to the value.
     */
    fun updateReachConfigAllWithdrawTimes(value: Int) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, SuccessListener { onRequestSuccess(it) }, ErrorListener { onRequestFailure(it) })
    }

    fun fetchCount(success: SuccessListener<JSONObject>, fail: ErrorListener) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = getEndpoint()
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val body = JSONObject()
        // The inner body holds just one constant, but it is still encrypted and timestamped like
        // the larger bodies.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        val ts = System.currentTimeMillis()
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptWithUserToken(body.toString(), ts))
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ts)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, success, fail)
    }

    /**
     * The caller's Int timestamp and the current millisecond clock are sent as two separate
     * fields. None of these values are encrypted; they sit directly in the device-info object.
     */
    fun reportStatus(status: Int, amount: Int, timestamp: Int, orderNo: String?, onSuccess: SuccessListener<JSONObject>,
        errorListener: ErrorListener
    ) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val body = DeviceInfoHelper2.getFullDeviceInfo(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // A null or empty order number leaves the field out, so the server may receive the payload
        // without it.
        if (!TextUtils.isEmpty(orderNo)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), orderNo)
        }
        val payload = DeviceInfoHelper2.wrapPayload(body, isDebug)
        send(url, payload, onSuccess, errorListener)
    }

    /**
     * All six arguments go into the encrypted inner body, so none of them appear in plain form in
     * the payload.
     */
    fun submitRecord(uniqueId: String, lang: Int, ab: Int, version: String, content: String,
        status: Int, onSuccess: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = getEndpoint()
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uniqueId)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lang)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ab)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), version)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), content)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        val ts = System.currentTimeMillis()
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptWithUserToken(body.toString(), ts))
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ts)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, onSuccess, errorListener)
    }

    fun fetchHome(success: SuccessListener<JSONObject>, fail: ErrorListener) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = getEndpoint()
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, success, fail)
    }

    fun postList(content: List<String>, onSuccess: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = getEndpoint()
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        // Each string becomes one array element in list order; an empty list still sends an empty
        // array.
        val array = JSONArray(content)
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, onSuccess, errorListener)
    }

    /**
     * Since price defaults to null but the listeners after it do not, callers who omit the price
     * must pass the listeners as named arguments.
     */
    fun fetchByAmount(price: Double? = null, onSuccess: SuccessListener<JSONObject>, errorListener: ErrorListener) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = getEndpoint()
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val body = JSONObject()
        // A fixed constant is always in the inner body. The price is added only when one is given,
        // so a null price sends a body with a single field.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        if (price != null) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), price.toDouble())
        }
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        val ts = System.currentTimeMillis()
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptWithUserToken(body.toString(), ts))
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ts)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        send(url, payload, onSuccess, errorListener)
    }

    fun fetchStatus(v: Boolean, onSuccess: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val isDebug = DebugFlags.isDebug()
        val accountId = DeviceInfoHelper2.getAccountId(isDebug)
        val apiPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sign = getEndpoint()
        val url = DeviceInfoHelper2.buildRawSign(accountId, apiPath, sign, isDebug)
        val fullDeviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context)
        // Starts at zero so a failed conversion below leaves the amount at 0.0 and the field is
        // skipped.
        var amount = 0.0
        try {
            amount = AppSettings.getInstance().settingValue.toDouble()
        } catch (e: Exception) {
        }
        // Only a positive amount is sent: a setting of 0, a negative value or one whose conversion
        // throws leaves the field out.
        if (amount > 0.0) {
            fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
        }
        // The flag goes over the wire as an integer, 1 for true and 0 for false.
        fullDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (v) 1 else 0)
        val payload = DeviceInfoHelper2.wrapPayload(fullDeviceInfo, isDebug)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        send(url, payload, onSuccess, errorListener)
    }
}
