/*
 * Builds a JSONObject of event properties and hands it to SensorsTracker.trackEvent. trackEvent
 * puts page and action under keys from StringDecoder.decode, and trackPageShow puts only page. Any
 * extra map entries are added afterwards, and the event name also comes from StringDecoder.decode.
 */
package unnamed

import org.json.JSONObject

object StatTracker {

    @JvmStatic
    fun trackEvent(page: String, action: String, extra: Map<String, Any?>?) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
        // Extra entries go in last, so an extra key equal to an earlier key replaces that value. A
        // null value removes the key instead of storing it.
        extra?.forEach { (key, value) -> properties.put(key, value) }
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
    }

    @JvmStatic
    fun trackPageShow(page: String, extra: Map<String, Any?>?) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
        extra?.forEach { (key, value) -> properties.put(key, value) }
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
    }
}
