/*
 * Contract for one enabled flag; what setEnabled's boolean result means is left to
 * implementations.
 */
package unnamed;

public interface SettingsStore {

    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
