/*
 * Callback fired when navigation should happen.
 */
package unnamed;

public interface NavigationCallback {

    void onNavigate();
}
