/*
 * Mutable holder of display fields that starts visible at index 1 with empty texts.
 */
package unnamed

class PlaybackState {
    var visible: Boolean = true
    var index: Int = 1
    var name: String = ""
    var title: String? = ""
    var subtitle: String? = ""
    var description: String? = ""
    var footer: String? = ""
}
