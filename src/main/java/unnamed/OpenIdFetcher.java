/*
 * Initialises Main with a key and asks it for an id, passing a non-empty id to onSuccess and
 * reporting a null or empty one as onError(-1).
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Main;

public class OpenIdFetcher {

    private final Callback2 callback;

    public OpenIdFetcher(Callback2 callback) {
        this.callback = callback;
    }

    public void fetch(Context context, String key) {
        // Main.init runs first so that getOpenAnmsID queries the SDK already set up with this key.
        Main.init(context, key);
        Main.getOpenAnmsID(context, id -> {
            if (TextUtils.isEmpty(id)) {
                callback.onError(-1);
            } else {
                callback.onSuccess(id);
            }
        });
    }

    public interface Callback2 {
        void onSuccess(@NonNull String oaid);

        void onError(int errorCode);
    }
}
