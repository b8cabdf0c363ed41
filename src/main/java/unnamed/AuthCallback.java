/*
 * Reports one of three auth outcomes: AuthParams on success, an error string, or a cancel.
 */
package unnamed;

public interface AuthCallback {

    void onSuccess(AuthParams params);

    void onError(String error);

    void onCancel();
}
