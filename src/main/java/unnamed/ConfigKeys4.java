/*
 * Declares seven shared string constants; as interface fields each is implicitly public, static
 * and final, and each value comes from a call to li1ilIl.li1llI1ll when the interface is first
 * initialized.
 */
package unnamed;

public interface ConfigKeys4 {
    String KEY_ONE = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_TWO = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_THREE = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_FOUR = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_FIVE = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_SIX = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_SEVEN = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
}
