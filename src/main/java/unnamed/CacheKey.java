/*
 * Pairs a URL with a name; getKey passes only the URL to Md5Util.md5, so the name never affects
 * the key.
 */
package unnamed;

public class CacheKey {
    private final String url;
    private final String name;

    public CacheKey(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return Md5Util.md5(url);
    }
}
