/*
 * Receives a single token string through onResult.
 */
package unnamed;

public interface Callback {
    void onResult(String token);
}
