/*
 * Consumes one value of type T through its single accept method.
 */
package unnamed;

public interface Callback4<T> {
    void accept(T value);
}
