/*
 * Groups string keys as interface constants, which Java makes public, static and final. Every
 * value comes from a call to li1ilIl.li1llI1ll made when the interface is initialized, not from a
 * literal. So none of them is a compile-time constant: reading one triggers initialization of the
 * interface that declares it, and none can be used as a switch case label.
 */
package unnamed;

public interface AdConfigKeys {

    String KEY_PRIMARY = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_SECONDARY = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * A nested interface is initialized on its own, so KEY_A1 is computed the first time
     * ConfigKeysA is initialized, not when AdConfigKeys is.
     */
    interface ConfigKeysA {
        String KEY_A1 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    }

    /**
     * Each numbered key is an independent constant with no ordering in code. Adding one adds
     * another li1ilIl.li1llI1ll call, run when ConfigKeysB is initialized.
     */
    interface ConfigKeysB {
        String KEY_01 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_02 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_03 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_04 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_05 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_06 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_07 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_08 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_09 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_10 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_11 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_12 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_13 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_14 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_15 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_16 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_17 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_18 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_19 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_20 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_21 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_22 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_23 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_24 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_25 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_26 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        String KEY_27 = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});

    }

}
