/*
 * Four timer lifecycle hooks with no default bodies; nothing here fixes the order in which they
 * are called.
 */
package unnamed;

public interface TimerCallback {

    void start();

    void pause();

    void stop();

    void resume();
}
