/*
 * Builds behavior events and passes each to SensorsTracker.trackEvent. Every public method
 * composes an action string and hands it to buildEvent with an event type code, and buildEvent
 * adds the StatsReporter2.isEnabled() value. Launch, start and pause events are gated by atomic
 * flags, so each is sent at most once per process. Duration, state and flag events are sent on
 * every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/**
 * 行为事件上报，其中启动、开始、暂停事件只上报一次
 */
object EventReporter6 {
    /**
     * Each flag can turn from false to true only once, through compareAndSet, so two concurrent
     * callers cannot both report the same event.
     */
    private val launchReported = AtomicBoolean(false)
    private val startReported = AtomicBoolean(false)
    private val pauseReported = AtomicBoolean(false)
    private val resumeReported = AtomicBoolean(false)

    /**
     * If a JSONException is thrown, the error is printed and the partly filled object is still
     * returned, so the caller tracks it anyway.
     */
    private fun buildEvent(action: String, eventType: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StatsReporter2.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    fun reportStart(action: String){
        // Only the first caller wins the compareAndSet. Later calls are dropped even if they pass
        // a different action.
        if (startReported.compareAndSet(false, true)) {
            val jsonObject = buildEvent(action, 2)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        }
    }

    fun reportPause(action: String){
        if (pauseReported.compareAndSet(false, true)) {
            val jsonObject = buildEvent(action, 3)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        }
    }

    fun reportLaunch() {
        if (launchReported.compareAndSet(false, true)) {
            val jsonObject = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        }
    }

    fun reportDuration(seconds: Int){
        // The seconds value is appended after the decoded text, so it ends the action string.
        val jsonObject = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + seconds, 5)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
    }

    fun reportState(second:Int, isInBackground:Boolean) {
        val action = "${second}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${if (isInBackground) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val jsonObject = buildEvent(action, 4)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
    }

    fun reportFlags(second:Int, flag1:Boolean, flag2:Boolean, flag3:Boolean) {
        // The flags are joined with underscores. For example, 10, true, false, true gives 10, the
        // decoded separator, then true_false_true.
        val action = "$second${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${flag1}_${flag2}_$flag3"
        val jsonObject = buildEvent(action, 6)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
    }
}
