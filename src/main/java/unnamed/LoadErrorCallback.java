/*
 * Callback that receives a load error message.
 */
package unnamed;

public interface LoadErrorCallback {
    void onLoadedError(String error);
}
