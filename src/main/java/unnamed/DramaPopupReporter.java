/*
 * Builds analytics events and sends them through the Sensors Data SDK. Each public report method
 * calls buildEventJson with a numeric type and an action string, may add drama fields through
 * attachDramaInfo plus its own keys, and then passes the object to trackEvent. Red packet price
 * reports depend on shared static state: until onResumed sets ready, a price is only buffered, and
 * onResumed then sends the buffered price. resetState returns the class to buffering mode. Any
 * JSONException thrown while building an event drops that event without notice.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaPopupReporter {

    /**
     * Set to true by onResumed and back to false by resetState; while it is false,
     * reportRedpacketPrice stores the price instead of sending it.
     */
    private static AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Marks that pendingPrice holds a price still to be sent. There is only one slot, so later
     * calls overwrite earlier ones: reporting 1.5 and then 2.0 before resume sends only 2.0.
     */
    private static AtomicBoolean hasPendingPrice = new AtomicBoolean(false);
    private static double pendingPrice;

    /**
     * Adds the drama id, converted to a string, and the video URL. It does nothing if either
     * argument is null and returns the same object it was given; callers ignore the return value.
     */
    private static JSONObject attachDramaInfo(JSONObject object,
            DramaItem2 dramaItem) throws JSONException {
        if (dramaItem != null && object != null) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getVideoUrl());
        }
        return object;
    }

    /**
     * Fills the fields that every event shares. Balance is added only when cached user info and
     * its balanceInfo both exist, and the count is added only when it is positive, so a count of
     * zero or below is left out.
     */
    private static JSONObject buildEventJson(int type,
                                             String actionTip) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionTip);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isNotDefaultValue());

        DataCenter.Companion companion = DataCenter.Companion;
        UserInfo2 userInfo = companion.getInstance().getDramaIndexByCache();
        if (userInfo != null && userInfo.balanceInfo != null) {
            double balance = userInfo.balanceInfo.balance;
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
        }

        int count = companion.getInstance().getCachedCount();
        if (count > 0) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        }

        return object;
    }

    /**
     * Every event is tracked under one event name, so receivers tell events apart by the type
     * field set in buildEventJson.
     */
    private static void trackEvent(JSONObject object) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), object);

        if (DebugFlags.isEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String content = JsonUtils.formatJson(object.toString());
            String msg =StringDecoder.decode(new byte[]{}, new byte[]{})  + content;
        }
    }


    public static void reportSessionEvent() {
        try {
            JSONObject object = buildEventJson(11, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(object);
        } catch (JSONException ignore) {
        }
    }

    public static void onResumed() {
        try {
            JSONObject object = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(object);
        } catch (JSONException ignore) {
        }

        // Ready is set before the flush so that the reportRedpacketPrice call below sends the
        // price instead of buffering it again.
        ready.set(true);

        // 补报就绪前缓存的红包价格
        if (hasPendingPrice.compareAndSet(true, false)) {
            reportRedpacketPrice(pendingPrice);
        }
    }

    public static void reportActivityPaused() {
        try {
            JSONObject object = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(object);
        } catch (JSONException ignore) {
        }
    }

    public static void reportRedpacketPrice(double price1) {
        if (!ready.get()) {
            // The price is stored before the flag is raised, so a flush that sees the flag finds
            // the price already in place.
            pendingPrice=price1;
            hasPendingPrice.set(true);
            return;
        }

        try {
            JSONObject object = buildEventJson(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price1);
            trackEvent(object);
        } catch (JSONException ignore) {
        }
    }

    public static void reportDramaState(DramaItem2 dramaItem2) {
        try {
            JSONObject object = buildEventJson(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(object, dramaItem2);
            trackEvent(object);
        } catch (JSONException ignore) {
        }
    }

    public static void reportDramaItemState(DramaItem2 dramaItem2) {
        try {
            JSONObject object = buildEventJson(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(object, dramaItem2);
            trackEvent(object);
        } catch (JSONException ignore) {
        }
    }

    public static void reportPopupEvent(String popName, DramaItem2 dramaItem2) {
        try {
            // Popup shows use type 50 and popup clicks use type 51. Both carry the popup name and
            // any drama fields.
            JSONObject object = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(object, dramaItem2);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            trackEvent(object);
        } catch (JSONException ignore) {
        }
    }

    public static void reportPopupClick(String popName, String btnName, DramaItem2 dramaItem2) {
        try {
            JSONObject object = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(object, dramaItem2);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), btnName);
            trackEvent(object);
        } catch (JSONException ignore) {
        }
    }

    /**
     * 广告事件上报
     * @param adposId 广告位id
     * @param eventTitle 广告关闭状态
     */
    public static void reportAdCloseState(String adposId, String eventTitle) {
        try {
            JSONObject object = buildEventJson(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTitle);
            trackEvent(object);
        } catch (JSONException ignore) {
        }
    }

    public static void reportAdCloseWithTime(String adposId, String eventTitle, long duration) {
        try {
            // Uses the same type 12 as reportAdCloseState but also adds a duration field.
            JSONObject object = buildEventJson(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTitle);
            // The duration is converted to a string, divided with NumberUtils.divideString by a
            // constant divisor, and the result is formatted before it is stored.
            String timeStr = NumberUtils.formatString(NumberUtils.divideString(String.valueOf(duration), StringDecoder.decode(new byte[]{}, new byte[]{}), 1));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeStr);
            trackEvent(object);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Drops any buffered price without sending it and brings back buffering until the next
     * onResumed.
     */
    public static void resetState() {
        ready.set(false);
        hasPendingPrice.set(false);
        pendingPrice = 0L;
    }
}
