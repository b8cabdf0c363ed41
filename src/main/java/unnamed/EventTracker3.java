/*
 * Sends analytics events through SensorsDataAPI: each public method builds a property object with
 * buildProperties, adds its own fields and passes it to sendEvent, which tracks it under one
 * decoded event name. Property building reads the cached user record and a cached count from
 * DataCenter. Any JSONException is swallowed, so tracking never throws to callers.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 埋点事件收集
 */
public class EventTracker3 {

    public static void trackThresholds(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            // Uses state value 4 with its decoded label; the three threshold arguments follow as
            // separate properties.
            JSONObject properties = buildProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);


            sendEvent(properties);
        } catch (JSONException ex) {
            // Nothing to do
        }
    }

    public static void trackActivity() {
        try {
            // Same shape as trackThresholds, with state value 1 and no extra fields.
            JSONObject properties = buildProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));

            sendEvent(properties);
        } catch (JSONException ex) {
            // Nothing to do
        }
    }

    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugFlags.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Every event carries the label and its numeric value under decoded keys, plus whichever
     * optional fields below apply.
     */
    private static JSONObject buildProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject prop = new JSONObject();
        prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

        // The user record may be missing from cache; each nested object is null-checked, so
        // missing data leaves that property out instead of failing.
        UserInfo2 currentUser = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (currentUser != null) {
            if (null != currentUser.userStatisticalData) {
                prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentUser.userStatisticalData.dramaSourceType);
            }

            // 提现信息
            if (null != currentUser.balanceInfo && null != currentUser.balanceInfo.userWithdrawInfo) {
                prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentUser.balanceInfo.userWithdrawInfo.balanceVersion);
            }
        }

        int cachedCount = DataCenter.Companion.getInstance().getCachedCount();
        // A zero or negative count is left out instead of being sent.
        if (cachedCount > 0) {
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedCount);
        }

        return prop;
    }
}
