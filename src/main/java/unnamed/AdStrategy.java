/*
 * Declares a strategy check on a RequestConfig answered through a boolean callback.
 */
package unnamed;

public interface AdStrategy {

    void checkStrategy(RequestConfig config, ResultCallback callback);

    interface ResultCallback {
        void onResult(boolean allow);
    }
}
