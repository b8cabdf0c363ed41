/*
 * Empty view interface with no members, used only as a type tag.
 */
package unnamed

interface DramaPlayView
