/*
 * Sends one analytics event through SensorsDataAPI in four variants. Each public method starts
 * from buildBaseProperties, which copies figures from the user info cached in DataCenter, then
 * adds a number from 1 to 4 and a decoded string. Types 3 and 4 also add the search keywords and
 * source, and type 4 adds a result count. The object is then handed to track2. A JSONException
 * from any put ends the method without sending anything.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvents {
    /**
     * Type 3 carries the search terms. A null searchKeywords or searchSource leaves that property
     * out, because org.json's put with a null value removes the key.
     */
    public static void trackTypeThree(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);

            track2(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns an empty object when no user info is cached. The balance and statistical value are
     * added only when their holder objects are non-null, so whatever reads the event must cope
     * with missing keys.
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        UserInfo2 userInfo = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (userInfo != null) {
            int aa = userInfo.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aa);

            if (userInfo.balanceInfo != null) {
                double bb = userInfo.balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bb);
            }

            if (userInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userStatisticalData.statValue);
            }
        }
        return properties;
    }

    public static void trackTypeTwo() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track2(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackTypeOne() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track2(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same as type 3 plus searchResultNum stored as an int, so a search with no results is still
     * reported as 0 rather than left out.
     */
    public static void trackTypeFour(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            track2(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Every variant is sent under one decoded event name, so the number put by the caller is what
     * tells the variants apart.
     */
    private static void track2(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isEnabled()) {
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
