/*
 * Immutable event that carries a single path string.
 */
package unnamed;

public class MainEventSubscriber {
    public final String path;

    public MainEventSubscriber(String path) {
        this.path = path;
    }
}
