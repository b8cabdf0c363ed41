/*
 * Holds one key, computed by li1ilIl.li1llI1ll when ConfigKeysC is initialized.
 */
package unnamed;

public interface ConfigKeysHolder {

    interface ConfigKeysC{
        String KEY_TERTIARY = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    }
}
