/*
 * Adds debugLog, which forwards a tag and message to Logger5.debug.
 */
package unnamed;

public class LogUtil extends Logger5 {

    public static void debugLog(String tag, String message) {
        debug(tag, message);
    }
}
