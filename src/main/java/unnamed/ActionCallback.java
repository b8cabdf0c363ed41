/*
 * Receives integer status updates and a separate completion notice.
 */
package unnamed;

public interface ActionCallback {

    void onStatus(int status);

    void onComplete();
}
