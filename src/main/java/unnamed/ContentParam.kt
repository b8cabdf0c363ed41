/*
 * Mutable holder for a content position's id and name, its channel ids and a session id; every
 * field starts null.
 */
package unnamed

class ContentParam {
    var contentPosId: String? = null
    var contentPosName: String? = null
    var channelIds: MutableList<String>? = null
    var sessionId: String? = null
}
