/*
 * Generic listener that receives one event of type T.
 */
package unnamed;

public interface Listener2<T> {
    void onEvent(T event);
}
