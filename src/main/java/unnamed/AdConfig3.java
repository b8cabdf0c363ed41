/*
 * Holds fixed configuration constants: a debug flag that is off, a request code of 3001, and three
 * string keys, each computed by li1ilIl.li1llI1ll when the class is initialized.
 */
package unnamed;

public final class AdConfig3 {

    public static final boolean DEBUG_ENABLED = false;

    public static final int REQUEST_CODE = 3001;


    public static final String KEY_PRIMARY = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});


    public static final String KEY_SECONDARY = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});


    public static final String KEY_TERTIARY = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});


}
