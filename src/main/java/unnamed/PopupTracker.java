/*
 * Builds analytics event properties for page views, popups and membership goods, and sends each
 * event through the SensorsDataAPI shared instance. Every public track method takes the same path.
 * buildProperties creates the JSONObject, filling it from a goods item when one is given. The
 * method then adds its integer event code and a fixed second value, putPageEntry adds the caller's
 * page entry, and sendTrack submits the result. A JSONException at any step is caught and that
 * event is not sent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupTracker {

    /**
     * Key shared by every track method through putPageEntry.
     */
    public final static String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Event code 1 with no goods data, so before the code is added the properties hold only the
     * usage count.
     */
    public static void trackPageView(String s) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            //页面入口
            putPageEntry(properties, s);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as trackPageView but with event code 55.
     */
    public static void trackPageEvent55(String s) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            //页面入口
            putPageEntry(properties, s);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Goods event with code 3; the goods item supplies price, period and merchant fields through
     * buildProperties. A null goods item is accepted and yields the same base properties as the
     * page events.
     */
    public static void trackGoodsEvent3(String s,
                                        UserInfo2.MemberInfo.MemberGoods goods) {
        try {
            JSONObject properties = buildProperties(goods);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            //页面入口
            putPageEntry(properties, s);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Identical to trackGoodsEvent3 except for event code 2.
     */
    public static void trackGoodsEvent2(String s,
                                        UserInfo2.MemberInfo.MemberGoods goods) {
        try {
            JSONObject properties = buildProperties(goods);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            //页面入口
            putPageEntry(properties, s);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Event code 4. The supplier return detail is added after the page entry, and a null or empty
     * detail leaves that key out.
     */
    public static void trackGoodsReturn(String s,
                                        UserInfo2.MemberInfo.MemberGoods goods,
                                        String supplierReturnDetail) {
        try {
            JSONObject properties = buildProperties(goods);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            //页面入口
            putPageEntry(properties, s);
            // Runs after putPageEntry, so a JSONException from the page entry skips this step and
            // the send.
            putSupplierReturnDetail(properties, supplierReturnDetail);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as trackPageView but with event code 51.
     */
    public static void trackPageExpose(String s) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            //页面入口
            putPageEntry(properties, s);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 53 also records the popup name. JSONObject.put with a null value removes the key, so a
     * null popupName leaves it absent.
     */
    public static void trackPopupShow(String s, String popupName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            //页面入口
            putPageEntry(properties, s);
            sendTrack(properties);
        } catch (JSONException e) {
        }


    }

    /**
     * Code 54 records both the popup name and the button name, each under its own key.
     */
    public static void trackPopupButton(String s, String popupName,
                                        String buttonName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buttonName);
            //页面入口
            putPageEntry(properties, s);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns a new JSONObject on each call. With a goods item, each numeric string field is
     * parsed to a BigDecimal and added only when it is non-empty and parseable. A bad value prints
     * its stack trace and leaves that key out instead of failing the event.
     */
    public static JSONObject buildProperties(UserInfo2.MemberInfo.MemberGoods memberGoods) throws JSONException {
        JSONObject properties = new JSONObject();
        if (memberGoods != null) {
            if (!TextUtils.isEmpty(memberGoods.firstPrice)) {
                try {
                    BigDecimal obj = new BigDecimal(memberGoods.firstPrice);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The period value is always written for a goods item and stays 0 if the conversion
            // below throws.
            double unitPrice = 0;
            // period type 2 is converted by dividing by 24
            if (memberGoods.firstPeriodType == 2) {
                try {
                    // Rounded to two decimal places, half-up: a period of 36 gives 1.50, and a
                    // period of 1 gives 0.0416… rounded to 0.04.
                    unitPrice = new BigDecimal(memberGoods.firstPeriod).divide(new BigDecimal(24), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other period type passes the value through unchanged.
                unitPrice = memberGoods.firstPeriod;
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unitPrice);
            if (!TextUtils.isEmpty(memberGoods.unitPrice)) {
                try {
                    BigDecimal unitPrice2 = new BigDecimal(memberGoods.unitPrice);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unitPrice2);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(memberGoods.timeliness)) {
                try {
                    BigDecimal timeliness = new BigDecimal(memberGoods.timeliness);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeliness);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The payment count comes from the shared DataCenter instance and is added only when
            // getCarouselItem returns an item.
            UserInfo2.MemberInfo.UserMemberInfo userMemberInfo = DataCenter.Companion.getInstance().getCarouselItem();
            if (userMemberInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userMemberInfo.payTimes);
            }
            // The commodity name is put without an emptiness check, so a null name leaves the key
            // absent.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memberGoods.commodityName);
            // The merchant id and subject name are each added only when non-empty.
            if (!TextUtils.isEmpty(memberGoods.mchid)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memberGoods.mchid);
            }
            if (!TextUtils.isEmpty(memberGoods.merchantSubjectName)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memberGoods.merchantSubjectName);
            }
        }
        // The usage count is added to every event, with or without goods.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStatsCache.INSTANCE.getUsageCount());
        return properties;
    }

    private static void putPageEntry(JSONObject properties, String pageEntry) throws JSONException {
        // Skipping a null or empty entry keeps the key absent rather than holding an empty value.
        if (properties != null && !TextUtils.isEmpty(pageEntry)) {
            properties.put(pageEntryKey, pageEntry);
        }
    }

    private static void putSupplierReturnDetail(JSONObject properties, String detail) throws JSONException {
        if (properties != null && !TextUtils.isEmpty(detail)) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        }
    }

    /**
     * Every public track method ends here; the properties are handed to the analytics SDK under a
     * single event name.
     */
    private static void sendTrack(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // In debug builds the properties are also pretty-printed with JsonUtils.formatJson into a
        // tip string.
        if (DebugFlags.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

}
