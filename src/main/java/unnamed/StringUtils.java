/*
 * Maps null to an empty string and returns any other value unchanged, including blank text.
 */
package unnamed;

public final class StringUtils {

    private StringUtils() {
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
