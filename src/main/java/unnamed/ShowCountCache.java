/*
 * Eagerly created singleton whose increaseShowCount delegates each call to
 * AppSettings.incrementLongCounter.
 */
package unnamed;

public class ShowCountCache {
    private static final ShowCountCache instance = new ShowCountCache();

    public static ShowCountCache getInstance() {
        return instance;
    }

    public void increaseShowCount(String placementId) {
        AppSettings.incrementLongCounter();
    }
}
