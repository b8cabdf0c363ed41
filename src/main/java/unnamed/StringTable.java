/*
 * Namespace only: neither the outer class nor the nested StatusCodes declares any members.
 */
package unnamed;

public final class StringTable {

    public static final class StatusCodes {
    }
}
