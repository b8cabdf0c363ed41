/*
 * Immutable event carrying a show flag, a color string, a duration and a target path.
 */
package unnamed;

public class MainTabEventSubscriber {
    public final boolean show;
    public final String color;
    public final long duration;
    public final String targetPath;

    public MainTabEventSubscriber(boolean show, String color, long duration, String targetPath) {
        this.show = show;
        this.color = color;
        this.duration = duration;
        this.targetPath = targetPath;
    }
}
