/*
 * Looks up SdkConfigKeys through ServiceLocator2 and, if found, calls fetchConsent with null;
 * otherwise does nothing.
 */
package unnamed;

public class SdkConfigLoader {

    public static void load() {
        SdkConfigKeys keys = ServiceLocator2.get(SdkConfigKeys.class);
        if (keys != null) {
            keys.fetchConsent(null);
        }
    }
}
