/*
 * Immutable event carrying one showTime flag, fixed at construction.
 */
package unnamed;

public class SettingsChangeEvent {
    public final boolean showTime;

    public SettingsChangeEvent(boolean showTime) {
        this.showTime = showTime;
    }
}
