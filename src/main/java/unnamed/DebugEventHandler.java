/*
 * Single-method callback that receives a RequestConfig through onEvent.
 */
package unnamed;

public interface DebugEventHandler {
    void onEvent(RequestConfig config);
}
