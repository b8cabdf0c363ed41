/*
 * Contract for VIP state: synchronous status, expiry time and info, plus two requests that report
 * back through Callback2 with a success flag, code, message and JSON data.
 */
package unnamed;

import org.json.JSONObject;

public interface VipService {
    interface Callback2 {
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    boolean isVip();

    void requestVipInfo(String s, String s2, Callback2 callback);

    void checkVipStatus(String s, Callback2 callback);

    long getVipExpireTime();

    String getVipInfo();
}
