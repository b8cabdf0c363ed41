/*
 * Single-method callback delivering one result of type T.
 */
package unnamed;

public interface ResultCallback3<T> {
    void onResult(T result);
}
