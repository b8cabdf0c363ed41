/*
 * Adapts the TokenStore singleton to the ConfigItemC interface. Each method looks up
 * TokenStore.getInstance() on every call and forwards to it, holding no state of its own, so
 * results reflect TokenStore at the time of the call.
 */
package unnamed;

public class RemoteConfigProxy extends BaseApplicationHolder implements ConfigItemC {
    /**
     * Enabled here means a token is currently held, not a separate flag.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean hasToken = TokenStore.getInstance().hasToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasToken;
    }

    /**
     * The count is TokenStore's remaining time, passed through unchanged.
     */
    @Override
    public long getCount() {
        long startTime = System.currentTimeMillis();
        long remainingTime = TokenStore.getInstance().getRemainingTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingTime;
    }

    /**
     * Starts a token fetch for identityKey. The result comes back through the callback handed to
     * TokenStore, not through a return value.
     */
    @Override
    public void subscribe(String identityKey, Callback callback) {
        long startTime = System.currentTimeMillis();
        TokenStore.getInstance().fetchToken(identityKey, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as subscribe, but key is also passed on to the fetch.
     */
    @Override
    public void subscribeWithKey(String identityKey, String key, Callback callback) {
        long startTime = System.currentTimeMillis();
        TokenStore.getInstance().fetchTokenWithKey(identityKey, key, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns TokenStore's current token as is.
     */
    @Override
    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        String token = TokenStore.getInstance().getToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
