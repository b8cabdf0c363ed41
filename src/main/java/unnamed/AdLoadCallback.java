/*
 * Declares a load gate, load and retry hooks, and a Runnable view of the callback.
 */
package unnamed;

public interface AdLoadCallback {
    boolean shouldLoad();

    void onPreload();

    Runnable asRunnable();

    void onLoaderReady();

    void onRetry();

    void load();
}
