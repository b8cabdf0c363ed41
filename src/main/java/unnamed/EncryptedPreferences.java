/*
 * Keeps one string value in a PreferenceStore opened on the application under a decoded store
 * name; getValue reads it and setValue writes it.
 */
package unnamed;

public class EncryptedPreferences {
    private final PreferenceStore store = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getValue() {
        long __st = System.currentTimeMillis();
        // Reads and writes use the same decoded key, so getValue returns whatever setValue last
        // stored through this store.
        String value = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058615L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setValue(String value) {
        long __st = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058615L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
