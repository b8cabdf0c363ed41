/*
 * Immutable pair of a string key and a long id, both fixed at construction.
 */
package unnamed;

public class CachedItem {

    private final String key;
    private final long id;

    public CachedItem(String key, long id) {
        this.key = key;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public long getId() {
        return id;
    }
}
