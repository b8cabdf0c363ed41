/*
 * Reports short-drama analytics events to the Sensors Data SDK. Each public track method first
 * calls buildBaseObject. That method starts from buildDramaObject's drama fields and cached
 * user-state fields, then adds the event type number, a decoded event name, the channel, the
 * position and the keywords. The track method then adds its own event-specific fields and hands
 * the object to sendToSensors. Track50Data and Track51Data bundle popup parameters for sendTrack50
 * and sendTrack51. Every public track method catches JSONException, so a failing put drops that
 * one event instead of throwing to the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短剧埋点统一工具类
 * 业务代码调用该类快速上报埋点。
 */
public class DramaTracker {

    /**
     * 短剧专用埋点上报方法（统一出口）。
     * {@link #trackPopEvent50(DramaItem2, String, int, String, String)} 等快捷方法会调用此方法。
     */
    private static void sendToSensors(final JSONObject properties) {
        // Every event goes out under the one event name decoded here. Events are told apart only
        // by the type number and name that buildBaseObject writes into the properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Red-packet event, type 7: the base fields plus the amount and state values. A null amount or
     * state leaves that key out, because JSONObject.put with a null value removes the mapping.
     */
    public static void trackRedpacket7(DramaItem2 item, String channel, int position, String useKeywords, String state, String amount) {
        try {
            JSONObject targetObj = buildBaseObject(7, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item);
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            sendToSensors(targetObj);
        } catch (JSONException ignored) {}
    }


    /**
     * Item show event, type 1. Like the click event below, it passes null keywords, so the
     * keywords field is never present on these events.
     */
    public static void trackItemShow1(DramaItem2 item, String channel, int position) {
        try {
            sendToSensors(buildBaseObject(1, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, null, item));
        } catch (JSONException ignored) {}
    }

    /**
     * Same shape as trackItemShow1, but with type 2 and its own decoded event name.
     */
    public static void trackItemClick2(DramaItem2 item, String channel, int position) {
        try {
            sendToSensors(buildBaseObject(2, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, null, item));
        } catch (JSONException ignored) {}
    }

    /**
     * Play-start event, type 3, built from the base object alone with no extra fields.
     */
    public static void trackPlayStart3(DramaItem2 item, String channel, int position, String useKeywords) {
        try {
            sendToSensors(buildBaseObject(3, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item));
        } catch (JSONException ignored) {}
    }

    public static void trackFavorite5(DramaItem2 item, String channel, int position, String useKeywords) {
        try {
            JSONObject targetObj = buildBaseObject(5, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords,
                    item);
            // This line reads item directly, unlike buildDramaObject, which tolerates null, so
            // callers of the favorite event must pass a non-null item.
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.cachedIndex);
            sendToSensors(targetObj);
        } catch (JSONException ignored) {}
    }

    /**
     * Episode-unlock event, type 8, built from the base object with no extra fields.
     */
    public static void trackEpisodeUnlock8(DramaItem2 item, String channel, int position, String useKeywords) {
        try {
            sendToSensors(buildBaseObject(8, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords,
                    item));
        } catch (JSONException ignored) {}
    }

    public static void trackSelectEpisodeClick57(DramaItem2 item, String channel, int position, String useKeywords) {
        try {
            sendToSensors(buildBaseObject(57, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item));
        } catch (JSONException ignored) {}
    }

    // 播放停留时长
    public static void trackViewTime4(DramaItem2 item, String channel, int position, String useKeyWords, long duration) {
        try {
            JSONObject targetObj = buildBaseObject(4, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeyWords,
                    item);
            // The duration is stored as the long value passed in, with no unit conversion in this
            // class.
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            sendToSensors(targetObj);
        } catch (JSONException ignored) {}
    }

    public static void trackResume54(DramaItem2 item, String channel, int position, String useKeywords) {
        try {
            sendToSensors(buildBaseObject(54, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords,
                    item));
        } catch (JSONException ignored) {}
    }

    public static void trackPause53(DramaItem2 item, String channel, int position, String useKeywords) {
        try {
            sendToSensors(buildBaseObject(53, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item));
        } catch (JSONException ignored) {}
    }

    /**
     * Quit event, type 52, carries a caller-supplied quit state string. The state is omitted when
     * it is null.
     */
    public static void trackQuit52(DramaItem2 item, String channel, int position, String useKeywords, String quitState) {
        try {
            JSONObject targetObj = buildBaseObject(52, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item);
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendToSensors(targetObj);
        } catch (JSONException ignored) {}
    }

    public static void trackTicketContentClick59(DramaItem2 item, String channel, int position, String useKeywords) {
        try {
            sendToSensors(buildBaseObject(59, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item));
        } catch (JSONException ignored) {}
    }

    public static void trackEpisodeClick58(DramaItem2 item, String channel, int position, String useKeywords) {
        try {
            sendToSensors(buildBaseObject(58, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item));
        } catch (JSONException ignored) {}
    }

    /**
     * Award event, type 6, built from the base fields plus whichever award values the UserInfo4
     * object provides.
     */
    public static void trackBalance6(DramaItem2 item, String channel, int position, String useKeywords, UserInfo4 movieTicketBalance) {
        try {
            JSONObject json = buildBaseObject(6, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item);
            if (movieTicketBalance != null) {
                // Each award field treats -1 as "not set". For example, awardMovieTicket 3,
                // awardBalance -1 and awardExp 10 sends the ticket and exp fields and leaves out
                // the balance field. A null balance object sends only the base fields.
                if (movieTicketBalance.awardMovieTicket != -1) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalance.awardMovieTicket);
                }
                if (movieTicketBalance.awardBalance != -1) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalance.awardBalance);
                }
                if (movieTicketBalance.awardExp != -1) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalance.awardExp);
                }
            }
            sendToSensors(json);
        } catch (JSONException ignored) {}
    }

    public static void trackPopEvent51(DramaItem2 item, String channel, int position, String useKeywords, String pop_name, String pop_button) {

        try {

            // Popup event, type 51, adds the popup name and the clicked button to the base fields.
            JSONObject json = buildBaseObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pop_name);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pop_button);
            sendToSensors(json);
        } catch (JSONException ignored) {}
    }

    public static void trackPopEventWithEcpm51(DramaItem2 item, String channel, int position, String useKeywords, String popName, String popButton, String ecpm) {
        try {
            // Same fields as trackPopEvent51 plus an ecpm string, under the same type 51. The ecpm
            // shows up only as an extra key on that event type.
            JSONObject json = buildBaseObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(json);
        } catch (JSONException ignored) {}
    }

    public static void trackPopEventWithEcpm50(DramaItem2 item, String channel, int position, String useKeywords, String popName, String ecpm) {
        try {
            // Type 50 counterpart that adds the popup name and an ecpm string but no button field.
            JSONObject json = buildBaseObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(json);
        } catch (JSONException ignored) {}
    }

    public static void trackPopEvent50(DramaItem2 item, String channel, int position, String useKeywords, String pop_name) {

        try {
            JSONObject json = buildBaseObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pop_name);
            sendToSensors(json);
        } catch (JSONException ignored) {}
    }

    public static void trackTabChange56(DramaItem2 item, String channel, int position, String useKeywords) {
        try {
            // Tab-change event, type 56, sent with only the base fields.
            JSONObject targetObj = buildBaseObject(56, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item);
            sendToSensors(targetObj);
        } catch (JSONException ignored) {}
    }

    // 广告ECPM上报
    public static void trackAdEcpm9(DramaItem2 item, String channel, int position, String useKeywords, double ecpm) {
        try {
            JSONObject targetObj = buildBaseObject(9, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, position, useKeywords, item);
            // JSONObject.put with a double throws JSONException for NaN or infinite values. The
            // catch below then drops the whole ad event without reporting anything.
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(targetObj);
        } catch (JSONException ignored) {}
    }

    /**
     * Properties shared by all events. The drama and user fields are written first and the five
     * activity fields after. Since a later put overwrites an earlier one with the same key, the
     * activity values take precedence.
     */
    private static JSONObject buildBaseObject(int activityType, String activityName, String channel, int position, String useKeywords, DramaItem2 item) throws JSONException {
        JSONObject result = buildDramaObject(item);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityName);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityType);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        // useKeywords is null for the show and click events, so put removes the key and the field
        // is absent there.
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), useKeywords);
        return result;
    }

    private static JSONObject buildDramaObject(DramaItem2 item) throws JSONException {
        // Collects drama and user-state fields. A null item returns this empty object at once, so
        // neither drama fields nor the DataCenter user info and counts are added.
        JSONObject targetObj = new JSONObject();
        if (item == null) {
            return targetObj;
        }
        // The id goes through String.valueOf, so it is always sent as text.
        targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.getDramaId()));
        targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getVideoUrl());
        targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.gzType);
        // The description is included only when the item carries a gzdpDrama object.
        if (item.gzdpDrama != null) {
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getDescription());
        }
        targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getProgress());
        // 按短剧来源类型上报
        if (item.dramaSourceType == 1) {
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (item.dramaSourceType == 2) {
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (item.dramaSourceType == 3) {
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DataCenter.Companion companion = DataCenter.Companion;
        // User state comes from the DataCenter cache. When it returns null, every put inside the
        // block below is skipped.
        UserInfo2 userBaseInfo = companion.getInstance().getDramaIndexByCache();
        if (userBaseInfo != null) {
            int ticketCount = userBaseInfo.currMovieTicket;
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ticketCount);
            UserInfo2.BalanceInfo balanceInfo = userBaseInfo.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                // The balance is passed through NumberUtils.formatDecimal before being stored,
                // rather than as the raw double.
                targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtils.formatDecimal(balance));
            }
            if (userBaseInfo.userStatisticalData != null) {
                // Source type and name are written only when the cached user info has statistical
                // data attached.
                targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userBaseInfo.userStatisticalData.sourceType);
                targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userBaseInfo.userStatisticalData.sourceName);
            }


            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userBaseInfo.userExp); //用户经验

            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userBaseInfo.userLevel); //用户等级

            // This and the next two puts read only the item, yet they sit inside the user-info
            // check. So the status, extraKey and rawTitle appear only when cached user info
            // exists.
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getGzdpStatus());

            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.extraKey);


            String rawTitle = item.rawTitle;
            // A null or zero-length raw title is skipped, so the title field appears only when it
            // has content.
            if (!TextUtils.isEmpty(rawTitle)) {
                targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rawTitle);
            }
        }

        // This lookup runs even when user info is missing. Only a positive result is written, so
        // zero or a negative value leaves the field out.
        int newEpisodeCount = companion.getInstance().resolveViewOrder(item);
        if (newEpisodeCount > 0) {
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newEpisodeCount);
        }

        int cachedNum = companion.getInstance().getCachedCount();
        // The cached count follows the same rule: it is written only when greater than zero.
        if (cachedNum > 0) {
            targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedNum);
        }

        return targetObj;
    }

    /**
     * Popup data for sendTrack51, extended with an ecpm string.
     */
    public static class Track51Data extends Track50Data {

        public String ecpm;

        /**
         * The constructor copies all eight Track50Data fields. ecpm stays null until the caller
         * sets it, and a null ecpm leaves that key out of the sent event.
         */
        public Track51Data(Track50Data data) {
            this.dramaItem = data.dramaItem;
            this.moduleName = data.moduleName;
            this.moduleOrder = data.moduleOrder;
            this.searchKeywords = data.searchKeywords;
            this.popName = data.popName;
            this.popButton = data.popButton;
            this.isClickable = data.isClickable;
            this.viewTime = data.viewTime;
        }
    }

    /**
     * 基础数据类
     * 用于打点时的数据封装
     */
    public static class Track50Data {

        /**
         * 弹窗名称
         */
        public String popName;

        // 功能模块
        public String moduleName;

        // 功能模块位置
        public int moduleOrder;

        // 搜索关键词
        public String searchKeywords;

        // 弹窗点击按钮
        public String popButton;

        // 播放停留时长
        public int viewTime;

        // 短剧信息
        public DramaItem2 dramaItem;

        // 弹窗是否可点击
        public boolean isClickable;

    }

    /**
     * Sends a type 51 popup event from a Track51Data. moduleName becomes the channel, moduleOrder
     * the position and searchKeywords the keywords. The popup name, ecpm, isClickable and viewTime
     * are added afterwards.
     */
    public static void sendTrack51(Track51Data data) {
        try {
            String section = data.moduleName;
            int episode_no = data.moduleOrder;
            String keyword = data.searchKeywords;
            DramaItem2 item = data.dramaItem;
            String pop_name = data.popName;
            String pop_button = data.popButton;
            boolean isAuto = data.isClickable;
            int duration = data.viewTime;
            String ecpm = data.ecpm;
            JSONObject json = buildBaseObject(51,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    section, episode_no, keyword, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pop_name);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            // The button is written only when it is non-null and non-empty. The clickable flag and
            // view time below are always written, with false and 0 as their defaults.
            if (!TextUtils.isEmpty(pop_button))
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pop_button);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAuto);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);

            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same as sendTrack51 but with type 50 and no ecpm. Because it takes a Track50Data, a
     * Track51Data can be passed too, and its ecpm is then ignored.
     */
    public static void sendTrack50(Track50Data data) {
        try {
            String section = data.moduleName;
            int episode_no = data.moduleOrder;
            String keyword = data.searchKeywords;
            DramaItem2 item = data.dramaItem;
            String pop_name = data.popName;
            String pop_button = data.popButton;
            boolean isAuto = data.isClickable;
            int duration = data.viewTime;
            JSONObject json = buildBaseObject(50,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    section, episode_no, keyword, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pop_name);
            if (!TextUtils.isEmpty(pop_button))
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pop_button);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAuto);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);

            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

}
