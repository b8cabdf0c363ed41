/*
 * Checks whether a named class can be resolved by the context's class loader and remembers the
 * answer. Callers set minVersion and label through the chained setters, call load, then read
 * isReady. Passing false to Class.forName resolves the class without running its static
 * initialisers.
 */
package unnamed;

import android.content.Context;

public class ConfigLoader2 {

    private final String className;
    private int minVersion;
    private String label;
    private boolean ready;

    public ConfigLoader2(String className) {
        this.className = className;
    }

    public ConfigLoader2 setMinVersion(int minVersion) {
        this.minVersion = minVersion;
        return this;
    }

    public ConfigLoader2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public void load(Context context) {
        try {
            Class.forName(className, false, context.getClassLoader());
            ready = true;
        } catch (Throwable e) {
            ready = false;
            // Catching Throwable also covers linkage errors. The warning is label, class name and
            // minVersion joined with no separator, and ready stays false until a later load
            // succeeds.
            Logger5.warn(null, label + className + minVersion);
        }
    }

    public boolean isReady() {
        return ready;
    }
}
