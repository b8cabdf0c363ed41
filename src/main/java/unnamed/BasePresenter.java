/*
 * Lifecycle calls a presenter must implement: resume, pause and destroy.
 */
package unnamed;

public interface BasePresenter {
    void resume();

    void pause();

    void destroy();
}
