/*
 * Sends page start, end and view analytics events through the SensorsData SDK. Each public method
 * builds a property set from the popup tracker's properties and member goods data, adds the page
 * entry and a fixed value, and passes it to track4, which sends one fixed event name. A
 * JSONException is swallowed, so tracking never throws to the caller.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PageEventTracker {
    /**
     * Extends the popup tracker's properties with one fixed pair; the kernel version and commodity
     * id are added only when goodConfig is non-null.
     */
    private static JSONObject buildProperties(UserInfo2.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject properties = PopupTracker.buildProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

        if(null != goodConfig) {
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdSettingsConstants.kernelVersion);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), goodConfig.commodityId);
        }
        return properties;
    }

    public static void trackPageStart(UserInfo2.MemberInfo.MemberGoods goodConfig, String pageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            // Put order only matters if two keys are the same, in which case the later put wins.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), pageEntry);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            track4(properties);
        } catch (JSONException e) {

        }
    }

    public static void trackPageEnd(UserInfo2.MemberInfo.MemberGoods goodConfig, String pageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), pageEntry);
            track4(properties);
        } catch (JSONException e) {

        }

    }

    public static void trackPageView(UserInfo2.MemberInfo.MemberGoods goodConfig, String pageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), pageEntry);
            track4(properties);
        } catch (JSONException e) {

        }

    }

    private static void track4(final JSONObject properties) {
        // All three page methods report under the same event name and differ only in their
        // properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}), properties);

        // In debug mode the properties are also formatted as indented JSON text with a prefix.
        if (DebugFlags.isDebugEnabled()) {
            final StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(JsonUtils.formatJson(properties.toString()));
         
        }
    }
}
