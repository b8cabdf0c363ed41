/*
 * Contract with two context-bound entry points, openPage and requestPayment, each reporting
 * through an AuthCallback.
 */
package unnamed;

import android.content.Context;

public interface WeChatAuthService {

    void openPage(Context context, AuthCallback weixinAuthCallback);

    void requestPayment(Context context, AuthCallback authCallback);
}
