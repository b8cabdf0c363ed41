package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Takes a listener and a BaseResp but reads neither; handleResponse only measures elapsed time and
 * prints when it exceeds a large constant, so no listener method is ever called.
 */
public final class WxResponseHandler {

    public static void handleResponse(WxApiListener listener, BaseResp resp) {
        long time_getDecodedString = System.currentTimeMillis();
        long time_getDecodedString4 = System.currentTimeMillis();
        long time2 = time_getDecodedString4 - time_getDecodedString;
        if (time2 > 1713948058736L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
