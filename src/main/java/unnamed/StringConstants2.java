/*
 * Holds Integer.MAX_VALUE as the decimal text "2147483647", computed once when the class
 * initialises.
 */
package unnamed;

public final class StringConstants2 {
    public static final String maxIntText = String.valueOf(Integer.MAX_VALUE);
}
