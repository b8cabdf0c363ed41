/*
 * Typed success callback paired with a failure callback that carries a message.
 */
package unnamed;

public interface ResultCallback6<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
