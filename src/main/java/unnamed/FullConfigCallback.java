/*
 * Callback that receives a FullConfig result.
 */
package unnamed;

public interface FullConfigCallback {
    void onResult(FullConfig config);
}
