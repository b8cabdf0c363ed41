/*
 * Single-method login contract; the LoginCallback may be null, so a caller need not wait for the
 * result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface WeChatLoginService {

    void loginWithWeixin(String str, Context context, @Nullable LoginCallback loginCallback);
}
