package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the loader of the device's network address: the addresses it asks are not in this
 * build, so it hands on no address.
 */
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
