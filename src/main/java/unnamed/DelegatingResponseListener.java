/*
 * Forwards WxApiListener callbacks to an optional inner listener set with setListener, so the
 * target can change without replacing this object. onPluginEvent and onResp are passed on only
 * when an inner listener is present. onUserInfo is never forwarded. Each method also times itself
 * and prints when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingResponseListener implements WxApiListener {
    /**
     * Null until setListener is called. Null also means there is no target, so forwarded calls do
     * nothing.
     */
    private WxApiListener listener;


    public void setListener(WxApiListener listener) {
        long startTimeYg2 = System.currentTimeMillis();
        this.listener = listener;
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058094L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startTimeYg2 = System.currentTimeMillis();
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058094L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPluginEvent(Bookmark bookmark) {
        long startTimeYg2 = System.currentTimeMillis();
        if (listener != null) {
            listener.onPluginEvent(bookmark);
        }
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058094L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long startTimeYg2 = System.currentTimeMillis();
        if (listener != null) {
            listener.onResp(resp);
        }
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058094L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
