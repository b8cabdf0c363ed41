/*
 * Receives a ContentFactory and a list of channel strings through onLoaded, plus the error call
 * from LoadErrorCallback.
 */
package unnamed;

import java.util.List;

public interface CacheStore extends LoadErrorCallback {
    void onLoaded(ContentFactory loader, List<String> channels);
}
