/*
 * Declares a callback that reports whether a platform controller is active.
 */
package unnamed;

public interface AdQueryCallback {
    void onResult(boolean active, BaseAdController platform);
}
