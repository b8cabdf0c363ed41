/*
 * Holds a single boolean flag, set once by the constructor and never changed.
 */
package unnamed;

public class SplashEvent {
    public final boolean flag;

    public SplashEvent(boolean flag) {
        this.flag = flag;
    }
}
