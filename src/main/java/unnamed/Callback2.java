/*
 * Delivers a typed result on success; it declares no error call.
 */
package unnamed;

public interface Callback2<T> {
    void onSuccess(T result);
}
