// Stand-in for the session token service behind ConfigItemC (not known, not reached): it holds no token, so there is none to hand out and a fetch answers null.
package unnamed;

public class TokenStore {
    private static final TokenStore INSTANCE = new TokenStore();

    public static TokenStore getInstance() {
        return INSTANCE;
    }

    public boolean hasToken() {
        return false;
    }

    public long getRemainingTime() {
        return 0L;
    }

    public String getToken() {
        return null;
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
