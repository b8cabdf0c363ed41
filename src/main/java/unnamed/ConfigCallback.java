/*
 * Receives the result of a config fetch: either the RemoteConfig or an error message string.
 */
package unnamed;

public interface ConfigCallback {

    void onSuccess(RemoteConfig config);

    void onFailure(String error);
}
