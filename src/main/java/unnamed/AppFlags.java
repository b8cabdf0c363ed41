/*
 * Holds a compile-time false debug switch and a name/value string pair that class initialization
 * fills by calling li1ilIl.li1llI1ll.
 */
package unnamed;

public final class AppFlags {

    public static final boolean debugMode = false;

    public static final String keyName = li1ilIl.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String keyValue = li1ilIl.li1llI1ll(new byte[]{},
            new byte[]{});
}
