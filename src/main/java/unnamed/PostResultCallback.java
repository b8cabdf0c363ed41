/*
 * Reports whether a post succeeded, along with a message describing the outcome.
 */
package unnamed;

public interface PostResultCallback {
    void onResult(boolean success, String message);
}
