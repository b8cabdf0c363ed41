/*
 * Reports success with an untyped result object, or failure with a message.
 */
package unnamed;

public interface ResultCallback4 {
    void onSuccess(Object result);

    void onError(String message);
}
