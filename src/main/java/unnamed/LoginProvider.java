/*
 * Application provider that also handles login, payment by product id and type, and opening a web
 * URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface LoginProvider extends ApplicationProvider {
    void login(Activity activity, boolean debug, ResultCallback4 callback);

    void pay(Activity activity, String productId, String payType, Callback5 callback);

    void openBrowser(Context context, String webUrl);
}
