/*
 * Returns the number of processors available to the JVM, which is always at least one.
 */
package unnamed;

public class DeviceUtils {

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
