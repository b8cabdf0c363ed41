/*
 * Extends ApplicationProvider with an enabled check, a count, keyed subscriptions that deliver to
 * a Callback, and a session token.
 */
package unnamed;

public interface ConfigItemC extends ApplicationProvider {

    boolean isEnabled();

    long getCount();

    void subscribe(String identityKey, Callback callback);

    void subscribeWithKey(String identityKey, String key, Callback callback);

    String getSessionToken();
}
