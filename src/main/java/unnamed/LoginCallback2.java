/*
 * Login callback carrying user info on success or an error text.
 */
package unnamed;

public interface LoginCallback2 {

    void onSuccess(UserInfo3 userInfo);

    void onError(String error);
}
