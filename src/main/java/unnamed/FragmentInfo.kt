/*
 * Holds a Fragment together with mutable state (an active flag, an optional label and four integer
 * counters), and compares instances by that state alone.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentInfo(var fragment: Fragment) {
    var active: Boolean = false
    var label: String? = null
    var offset: Int = 0
    var position: Int = 0
    var limit: Int = 0
    var size: Int = 0

    /**
     * The wrapped fragment is not compared, so two instances holding different fragments but equal
     * state are equal; the javaClass check keeps a subclass instance from ever equalling this
     * class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as FragmentInfo

        if (active != other.active) return false
        if (label != other.label) return false
        if (offset != other.offset) return false
        if (position != other.position) return false
        if (limit != other.limit) return false
        if (size != other.size) return false

        return true
    }

    /**
     * Mixes the same six fields as equals, so equal instances hash alike; changing a field after
     * insertion into a hash set changes the hash.
     */
    override fun hashCode(): Int {
        var result = active.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + offset
        result = 31 * result + position
        result = 31 * result + limit
        result = 31 * result + size
        return result
    }
}
