/*
 * Declares starting an Alipay authorization and releasing it, both reporting to the same callback
 * type.
 */
package unnamed;

import android.content.Context;

public interface AlipayAuthService {

    void authorize(Context context, AlipayAuthCallback alipayAuthCallback);

    void release(Context context, AlipayAuthCallback alipayAuthCallback);
}
