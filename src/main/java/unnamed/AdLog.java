/*
 * Exposes static debug, info and error logging that forwards each tag and message unchanged to the
 * matching Logger5 method.
 */
package unnamed;

public class AdLog extends Logger5 {

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }
}
