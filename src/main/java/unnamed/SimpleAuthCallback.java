/*
 * AuthCallback whose three callbacks all do nothing, so subclasses override only the ones they
 * need.
 */
package unnamed;

public class SimpleAuthCallback implements AuthCallback {

    @Override
    public void onSuccess(AuthParams params) {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onCancel() {
    }
}
