/*
 * Three notifications in a permission flow: when one is required, granted, or denied.
 */
package unnamed;

public interface PermissionCallback {

    void onPermissionNeeded();

    void onPermissionGranted();

    void onPermissionDenied();
}
