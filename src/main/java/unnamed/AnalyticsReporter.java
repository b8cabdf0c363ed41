/*
 * Collects app analytics and ad events into JSON payloads and routes them to storage and tracking
 * back ends. One shared instance, built from the application context, owns an EventReporter3
 * store. Most report methods build a JSONObject with fixed keys and pass it to sendEvent.
 * sendEvent either queues the event in memory while AppConfig2 says events are deferred, or hands
 * it to the store for background saving; flushPendingEvents later replays the queue through
 * sendEvent and flushes EventReporter4. Ad load, request, impression, result and action calls go
 * straight to EventTracker instead, reportLaunch goes straight to AppConfig2's track, and a static
 * extra set by setPendingExtra is attached to, and cleared by, the next reportEventWithExtra.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {
    /**
     * Shared instance, created lazily by getInstance and null until the first call.
     */
    private static AnalyticsReporter instance;


    /**
     * Built once in the constructor; it receives every non-deferred event from sendEvent and every
     * tracking URL from sendTrackingUrl.
     */
    private EventReporter3 eventStore;
    /**
     * Holds the application context taken from whatever context getInstance first receives;
     * EventTracker and EventReporter4 lookups are made with it.
     */
    private Context appContext;

    /**
     * Returns true when the timestamp falls on the same day of the year as now, both read from
     * Calendar instances in the default time zone. Only the day-of-year field is compared, so the
     * year plays no part. For example, a timestamp at 23:59 yesterday gives false and one at 00:01
     * today gives true.
     */
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        Calendar targetDate = Calendar.getInstance();
        targetDate.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        boolean result = targetDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);




        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 下一次上报时附带的 extra 内容
    private static volatile String pendingExtra;

    /**
     * 设置 extra 内容，供下一次 reportEventWithExtra 上报时附带
     * @param extra 需要附带的扩展信息
     */
    public static void setPendingExtra(String extra) {
        long startTime = System.currentTimeMillis();
        // The field is volatile, so the next reportEventWithExtra on any thread sees this write. A
        // second call before that report replaces the first value, and passing null clears it.
        pendingExtra = extra;


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds one event deferred by sendEvent: its name and its params, which may be null. The
     * params object is kept by reference, so changes made to it after queuing show up when it is
     * replayed.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject params;

        public PendingEvent(String eventName, JSONObject params) {
            this.eventName = eventName;
            this.params = params;
        }
    }

    /**
     * In-memory queue of deferred events, created on the first deferral and emptied by
     * flushPendingEvents. It is a plain list and is not persisted.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Appends in arrival order, and flushPendingEvents replays in that same order.
     */
    private void addPendingEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, params));


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告网络字符串转换为ADN枚举值
     * @param adnetwork 广告网络字符串
     * @return 对应的ADN枚举值
     */
    private UROIAdEnum.ADN parseAdNetwork(String adnetwork) {
        // Maps an ad network name to the SDK's ADN value by exact, case-sensitive match against
        // three fixed names, tried in order. equals is called on the fixed name and never on the
        // argument, so null or any unmatched text yields other.
        long startTime = System.currentTimeMillis();
        UROIAdEnum.ADN result;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnetwork)) {
            result = UROIAdEnum.ADN.bytedance_pangle;

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnetwork)) {
            result = UROIAdEnum.ADN.gdt;

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnetwork)) {
            result = UROIAdEnum.ADN.baidu;

        } else {
            result = UROIAdEnum.ADN.other;

        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so instances come only from getInstance. The context must be non-null, because
     * getApplicationContext is called on it at once.
     */
    private AnalyticsReporter(Context context) {
        appContext = context.getApplicationContext();
        eventStore = new EventReporter3(appContext);
    }



    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building an instance. The
     * context is used only on the first call; later calls return the existing instance whatever
     * context they pass.
     */
    public static AnalyticsReporter getInstance(Context context) {

        
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {



                if (instance == null) {
                    instance = new AnalyticsReporter(context);
                }
            }
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void reserved() {
        long startTime = System.currentTimeMillis();


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the map with JSONObject's map constructor and sends it under the given name; a null
     * map sends the event with null params. Any exception, from the conversion or from sendEvent,
     * is printed and the event is dropped.
     */
    public void reportMapEvent(String eventName, Map<?, ?> params) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = params == null ? null : new JSONObject(params);
            sendEvent(eventName, json);
        } catch (Exception e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdLoad(int code, String msg, String thirdSlotId, String requestId, String logId) {
        long startTime = System.currentTimeMillis();
        // Forwards directly to EventTracker, bypassing sendEvent. This call and the tracking calls
        // below it are therefore never held back while events are deferred.
        EventTracker.getInstance(appContext).requestWithCallbacks(code, msg, thirdSlotId, requestId, logId);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateCommonParams() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh snapshot from a new ReportDataBuilder on each call and hands it to
        // EventReporter4; nothing is cached here.
        EventReporter4.getInstance(appContext).updateCommonData(new ReportDataBuilder().build());


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackAdRequest(TextWrapper wrapper, String key, String value, int code, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // Passed through unchanged; extra may be null, as the annotation allows.
        EventTracker.getInstance(appContext).reportInfoBean(wrapper, key, value, code, extra);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackAdImpression(TextWrapper wrapper, String key, String value, int code, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(appContext).reportInfoType1Map(wrapper, key, value, code, extra);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackAdResult(TextWrapper wrapper, String key, String value, int code, @Nullable Map<String, Object> extra, Map<String,Object> extraParams) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(appContext).reportWithInfoType1(wrapper, key, value, code, extra, extraParams);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackAdEvent(TextWrapper wrapper, String key, String value, int code, @Nullable Map<String, Object> extra, Map<String,Object> extraParams) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(appContext).reportInfoType0(wrapper, key, value, code, extra, extraParams);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdAction(String logId, String uuid, String suuid, int requestCode, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(appContext).reportCategoryThree(logId, uuid, suuid, requestCode, extra);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a payload of two fixed key/value pairs and sends it through AppConfig2's track rather
     * than sendEvent, so it is not queued while events are deferred. A JSONException while filling
     * the payload is printed, and the event is still tracked with whatever was already put.
     */
    public void reportLaunch() {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                      StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                      StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator2.get(AppConfig2.class)
                .track(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                              params);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportSimpleEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            // The caller's name goes in as a field value, while the event itself is sent under one
            // fixed name, so many names share a single event type.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件，并自动附加最近一次设置的 extra
     */
    public void reportEventWithExtra(String eventName) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // A null or empty extra is neither attached nor cleared.
            if (!TextUtils.isEmpty(pendingExtra)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                // 重置 pendingExtra，防止重复上报
                pendingExtra = null;
            }
            // The same data object goes to sendEvent and to EventReporter4. While events are
            // deferred, the queued entry therefore shares this object.
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

            // Dispatch happens even when sendEvent only queued the event, so EventReporter4
            // receives it right away.
            EventReporter4.getInstance(appContext).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires a tracking URL only for an assignment made today. An empty or null url, or an
     * assignmentTime of zero or less, is logged and dropped, and so is a timestamp whose day of
     * year differs from today's. For example, an assignmentTime of 0 returns at the first check
     * without reaching isSameDay. A valid url gets two extra query parameters, a fixed one and the
     * current time in milliseconds, and is sent through eventStore.
     */
    public void sendTrackingUrl(String url, long assignmentTime) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url) || assignmentTime <= 0) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1713948058106L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isSameDay(assignmentTime)) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1713948058106L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // buildUpon keeps the url's existing path and query. appendQueryParameter encodes its
        // values and adds them after the existing query rather than replacing a parameter of the
        // same name.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the time of sending, not the assignment time.
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String trackingUrlWithParams = uriBuilder.build().toString();
        Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})+ trackingUrlWithParams);

        // Goes out directly through the store and is not subject to the deferral check in
        // sendEvent.
        eventStore.sendRequest(trackingUrlWithParams);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报键值对
     * @param key 字段名称
     * @param value 字段值
     */
    public void reportKeyValue(String key, String value) {
        // Key and value both become field values under two fixed names. A null value drops its
        // field, because JSONObject.put removes a name mapped to null. If filling fails, the
        // partly filled object is still sent.
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When an object is passed, the name is added to the caller's own JSONObject in place. The
     * caller's object then carries the field afterwards, and any existing field of that name is
     * overwritten. A null argument gets a fresh object. reportEventObject has the same body.
     */
    public void reportWithField(String eventName, JSONObject extraParams) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = extraParams != null ? extraParams : new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报字段；requiredValue 为空时不上报，其余字段为空时不附加
     * @param requiredField 可选字段值（空则不附加）
     * @param requiredValue 必传字段值
     * @param optionalValue 可选字段值（空则不附加）
     */
    public void reportOptionalFields(String requiredField, String requiredValue, String optionalValue) {
        long startTime = System.currentTimeMillis();
        // A null or empty requiredValue returns before anything is built or sent.
        if (TextUtils.isEmpty(requiredValue)) {
            
            long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requiredValue);
            // Each optional field is put only when non-empty, so a missing one leaves no key
            // rather than an empty value.
            if (!TextUtils.isEmpty(optionalValue)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalValue);
            }
            if (!TextUtils.isEmpty(requiredField)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requiredField);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报空事件（仅事件名称，无参数）
     */
    public void reportEmptyEvent() {
        long startTime = System.currentTimeMillis();
        // Sent with null params, which sendEvent queues or saves as they are.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEventWithLong(String eventName, long value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // The long is stored as a JSON number, not as text.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Collects status, request text, slot, network name, the current user's city and, when
     * positive, the latency into one ad metrics event. Caller metrics are copied in last, so a
     * metric with the same key as a fixed field replaces it. adrequest must be non-null, since
     * only JSONException is caught. A metric holding NaN or infinity makes put throw, and then the
     * whole event is dropped, not just that entry.
     */
    public void reportAdFullEvent(int status, TextWrapper adrequest, String adSlotId, String adnetwork, long latencyMs, Map<String, Object> metrics) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject adMetricsParams = new JSONObject();
            adMetricsParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            adMetricsParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adrequest.getText());
            adMetricsParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlotId);
            adMetricsParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adnetwork);
            UserInfo userInfo = ServiceLocator2.get(UserService.class).getUserInfo();
            // Without user info the city is null, and putting null leaves that field out.
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            adMetricsParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // A latency of 0 or less omits the field rather than sending that number.
            if (latencyMs > 0) {
                adMetricsParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), latencyMs);
            }
            if (metrics != null) {
                for (Map.Entry<String, Object> entry : metrics.entrySet()) {
                    adMetricsParams.put(entry.getKey(), entry.getValue());
                }
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adMetricsParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With skipFlush true nothing happens and the queue is kept. Otherwise each queued event is
     * passed back through sendEvent in arrival order and the queue is cleared. EventReporter4 is
     * then told to flush, even when nothing was queued.
     */
    public void flushPendingEvents(boolean skipFlush) {
        long startTime = System.currentTimeMillis();
        if (!skipFlush) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    sendEvent(event.eventName, event.params);
                }
                pendingEvents.clear();
            }
            EventReporter4.getInstance(appContext).flush();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like reportEventWithExtra but uses the value passed in, which is added only when
     * non-empty. The same object goes both to sendEvent and directly to EventReporter4.
     */
    public void reportBackendEvent(String eventName, String value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(value)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

            EventReporter4.getInstance(appContext).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportIntEvent(int code, String first, String second, String optional) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            // code is always present. first and second are put even when empty, but a null one is
            // left out by put. optional is added only when non-empty.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            if (!TextUtils.isEmpty(optional)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optional);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportStringEvent(String value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            // A null value produces an event with no fields, since put with null removes the name.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same steps as reportWithField, including changing a passed-in object in place.
     */
    public void reportEventObject(String eventName, JSONObject extraParams) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = extraParams != null ? extraParams : new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single gate for JSON events. AppConfig2 is asked on every call, so switching deferral on or
     * off takes effect from the next event. While deferring, the event is only appended to the
     * in-memory queue; otherwise it goes to eventStore.saveInBackground. Nothing here is
     * synchronized.
     */
    public void sendEvent(String eventName, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // 暂缓上报时先缓存，等待 flushPendingEvents 统一发送
        if (ServiceLocator2.get(AppConfig2.class).isDeferringEvents()) {
            addPendingEvent(eventName, json);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1713948058105L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        eventStore.saveInBackground(eventName, json);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058105L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the string, finds the child object under a fixed key or creates and attaches an empty
     * one, sets two fixed fields in it, and returns the serialized root. Other fields of the child
     * are kept, the two are overwritten, and a null value leaves its field out. On any exception,
     * such as text that is not a JSON object, the input is returned unchanged. For example, "{}"
     * comes back with one child holding the two values, and "[1]" comes back as "[1]".
     */
    public static String addFieldsToJson(String jsonString, String firstValue, String secondValue) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            JSONObject root = new JSONObject(jsonString);
            // optJSONObject also gives null when the key holds something other than an object. In
            // that case the new empty child replaces that value.
            JSONObject child = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (child == null) {
                child = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), child);
            }
            child.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            child.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            result = root.toString();

        } catch (Exception e) {
            e.printStackTrace();
            result = jsonString;

        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1713948058106L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    


}
