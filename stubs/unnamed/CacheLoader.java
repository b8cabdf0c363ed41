// Stand-in for the outside service that gives the device's network address and the report addresses (not known, not reached): it hands on no address.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CacheLoader {

    private static final CacheLoader instance = new CacheLoader();

    public interface Callback {
        void onLoaded(String value);
    }

    public static CacheLoader getInstance() {
        return instance;
    }

    public void load(Context context, Callback callback) {
        if (callback != null) {
            callback.onLoaded(getIp());
        }
    }

    public String getIp() {
        return null;
    }

    public String getSelectedUrl() {
        return null;
    }

    public List<String> getFilteredUrls() {
        return new ArrayList<>();
    }
}
