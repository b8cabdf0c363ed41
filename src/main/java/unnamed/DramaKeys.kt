/*
 * Holds fixed keys for the rest of the program: two integer state constants and thirty-two
 * strings, each produced once by StringDecoder.decode from a pair of byte arrays. The strings are
 * static fields in companion objects, so they are computed the first time their owning class is
 * touched and are only read after that. Callers reach values through DramaKeys.States,
 * DramaKeys.Strings or DramaKeys itself.
 */
package unnamed

/**
 * Serves only as a namespace; it has no instance state, and every value sits in a companion
 * object.
 */
class DramaKeys {

    /**
     * Keeps the integer state codes apart from the strings, so callers write
     * DramaKeys.States.STATE_ONE and so on.
     */
    class States {
        companion object {
            /**
             * Const vals are inlined into every caller at compile time, so changing a value means
             * rebuilding those callers. Each code is a distinct single bit: 0x01 or 0x02 gives
             * 0x03, and 0x03 and 0x02 gives back 0x02.
             */
            const val STATE_ONE = 0x01
            const val STATE_TWO = 0x02
        }
    }

    /**
     * All thirty-one strings here are initialized together, in declaration order, when Strings is
     * first accessed. If one decode call throws, the whole class fails to initialize and later
     * accesses keep failing.
     */
    class Strings {
        companion object {
            /**
             * JvmField exposes each value to Java callers as a plain static field on Strings, with
             * no getter. Every entry below follows the same pattern of one decode call on two byte
             * arrays.
             */
            @JvmField
            val decodedString01: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString02: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString03: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString04: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString05: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString06: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString07: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString08: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString09: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString10: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString11: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString12: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString13: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            /**
             * Callers bind to these numbered field names, so renaming or removing one breaks every
             * reference to it.
             */
            @JvmField
            val decodedString14: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString15: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString16: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString17: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString18: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString19: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString20: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString21: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString22: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString23: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString24: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString25: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString26: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString27: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString28: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString29: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedString30: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            /**
             * Last of the thirty-one entries; any string added here is also decoded at class
             * initialization and adds to the cost of first access.
             */
            @JvmField
            val decodedString31: String = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }
    }

    /**
     * Kept outside Strings, so this value is initialized with DramaKeys itself, and touching one
     * class does not force the other to load.
     */
    companion object {
        @JvmField
        val decodedString: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
