package unnamed;

import android.text.TextUtils;

/**
 * Stand-in for the session token service behind ConfigItemC: it hands out the token it holds while that is valid;
 * no token service is reached, so a fetch without a held token answers null.
 */
public class TokenStore {
    private static final TokenStore INSTANCE = new TokenStore();

    private String token;
    private long expireAt;

    public static TokenStore getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasToken() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expireAt;
    }

    public synchronized long getRemainingTime() {
        return hasToken() ? expireAt - System.currentTimeMillis() : 0L;
    }

    public synchronized String getToken() {
        return hasToken() ? token : null;
    }

    public void fetchToken(String identityKey, Callback callback) {
        fetchTokenWithKey(identityKey, null, callback);
    }

    public void fetchTokenWithKey(String identityKey, String key, Callback callback) {
        if (callback != null) {
            callback.onResult(getToken());
        }
    }
}
