/*
 * Callback with separate success and error notifications.
 */
package unnamed;

public interface LoadCallback {
    void success();

    void error();
}
