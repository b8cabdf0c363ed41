/*
 * Holds a fixed name and an optional LoadErrorCallback; setExtras returns this for chaining, and
 * getExtras stays null until it is set.
 */
package unnamed;

public final class NovelRequest {
    private final String name;
    private LoadErrorCallback extras;

    public NovelRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public LoadErrorCallback getExtras() {
        return extras;
    }

    public NovelRequest setExtras(LoadErrorCallback extras) {
        this.extras = extras;
        return this;
    }
}
