/*
 * Adds no members; it only carries LoadErrorCallback under this name.
 */
package unnamed;

public interface CacheLoader2 extends LoadErrorCallback {
}
