/*
 * Keeps one on/off flag in a PreferenceStore opened on the application object when the instance is
 * created; isEnabled reads it and setEnabled writes it, and each call times itself.
 */
package unnamed;

public class AdPrivacyConfig {
    private final PreferenceStore prefs = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // With no stored value this yields true, so the flag reads as on until a value is written.
        boolean enabled = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058615L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058615L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
