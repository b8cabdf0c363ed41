/*
 * Single-method contract that supplies an integer through getDramaDataTop.
 */
package unnamed

interface DramaDataProvider {
    fun getDramaDataTop(): Int
}
