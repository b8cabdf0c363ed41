/*
 * Keeps one lazily created instance that reads and writes a single string in MediaStoreSettings
 * under the fixed storeKey. getValue returns an empty string when nothing has been stored.
 */
package unnamed;

public class KeyValueStore {

    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private volatile static KeyValueStore instance;


    private KeyValueStore() {

    }

    public static KeyValueStore getInstance() {
        // Double-checked locking. The volatile field lets the unlocked first check skip the lock
        // once the instance is set. The second check inside the lock stops two racing threads from
        // both constructing.
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore();
                }
            }
        }
        return instance;
    }


    public String getValue() {
        return MediaStoreSettings.getInstance().get(storeKey, "");
    }


    /**
     * The argument is stored as the value; the entry's key is always storeKey.
     */
    public void setStoredValue(String key) {
        MediaStoreSettings.getInstance().put(storeKey, key);
    }


}
