/*
 * Callback that receives a string result.
 */
package unnamed;

public interface LoadListener {
    void call(String result);
}
