/*
 * Callback with a boolean restriction result or a cancel.
 */
package unnamed;

public interface LogoutCheckListener {

    void onResult(boolean restricted);

    void onCancel();
}
