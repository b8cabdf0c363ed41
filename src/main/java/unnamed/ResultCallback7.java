/*
 * One-method generic interface passing a single T to onResult.
 */
package unnamed;

public interface ResultCallback7<T> {
    void onResult(T result);
}
