/*
 * Builds JSON event payloads and sends them through SensorsTracker.trackEvent, using static
 * timestamps, a level value and once-only flags shared by the whole app. Each report method starts
 * from newEventObject and adds fields through helpers such as putAppElapsed, putReferrer,
 * putNetworkState and putOptionalStrings. It then tracks the event and usually records a level in
 * currentLevel. The mark methods set timestamps once, and later events turn them into elapsed
 * durations. A stop that arrives before the start is held in launchReported, and reportStart sends
 * it right after its own event. reportEventLevel7 and reportEventLevel8 read currentLevel to
 * decide whether to send anything.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计辅助工具。
 *
 * 说明：
 * - 组装事件属性与时间统计并上报。
 */
public class StatsReporter2 {

    /**
     * Decoded once when the class is initialized. No method shown here reads it.
     */
    public static final String EVENT_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String EVENT_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});


    /**
     * 启动打开时间
     */
    public static long appStartMillis;

    /**
     * 阶段开始时间
     */
    public static long stageStartMillis;

    /**
     * 恢复时间
     */
    public static long resumeStartMillis;

    /**
     * 暂停时间
     */
    public static long pauseStartMillis;

    /**
     * 统计等级 1
     */
    public static final float LEVEL_1 = 1;

    /**
     * 统计等级 2
     */
    public static final float LEVEL_2_0 = 2;
    /**
     * Sub-levels of level 2 written into currentLevel. Ping and toggle methods set them, and the
     * level 7 and 8 gates compare them with plain float comparisons, so 2.21f lies between LEVEL_1
     * and LEVEL_7.
     */
    public static final float LEVEL_2_1 = 2.1f;
    public static final float LEVEL_2_11 = 2.11f;
    public static final float LEVEL_2_12 = 2.12f;
    public static final float LEVEL_2_2 = 2.2f;
    public static final float LEVEL_2_21 = 2.21f;
    public static final float LEVEL_2_22 = 2.22f;
    public static final float LEVEL_2_3 = 2.3f;
    public static final float LEVEL_2_31 = 2.31f;
    public static final float LEVEL_2_32 = 2.32f;
    public static final float LEVEL_2_4 = 2.4f;
    public static final float LEVEL_2_41 = 2.41f;
    public static final float LEVEL_2_42 = 2.42f;
    public static final float LEVEL_2_5 = 2.5f;
    public static final float LEVEL_2_51 = 2.51f;
    public static final float LEVEL_2_52 = 2.52f;

    /**
     * 统计等级 3
     */
    public static final float LEVEL_3 = 3;

    /**
     * 统计等级 4
     */
    public static final float LEVEL_4_1 = 4.1f;
    /**
     * The three merged-detail reports write these sub-levels, and only one of those reports ever
     * runs because they share detailSent.
     */
    public static final float LEVEL_4_2 = 4.2f;
    public static final float LEVEL_4_3 = 4.3f;

    /**
     * 统计等级 5
     */
    public static final float LEVEL_5_1 = 5.1f;
    /**
     * The two once-only toggle reports write these sub-levels, and only one of those reports ever
     * runs because they share switchSent.
     */
    public static final float LEVEL_5_2 = 5.2f;

    /**
     * 统计等级 6
     */
    public static final float LEVEL_6 = 6;

    /**
     * 统计等级 7
     */
    public static final float LEVEL_7 = 7;

    /**
     * 统计等级 8
     */
    public static final float LEVEL_8 = 8;

    /**
     * 统计等级 9
     */
    public static final float LEVEL_9 = 9;

    /**
     * 统计等级 10
     */
    public static final float LEVEL_10 = 10;


    /**
     *上一次统计等级
     */
    public static float currentLevel;

    /**
     * 开关
     */
    public static Boolean cachedEnabled;

    /**
     * 引荐来源，只保存第一次设置的非空值
     */
    public static String referrer = "";

    /**
     * 统计一次的标记
     */
    public static final AtomicBoolean launchReported = new AtomicBoolean(false);

    /**
     * Set by the first reportStart. Until it is set, reportEnd only records a pending stop in
     * launchReported instead of sending.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Guards the stop event, so reportStop, reportStopAgain and reportEnd together send at most
     * one stop.
     */
    public static final AtomicBoolean stopReported = new AtomicBoolean(false);

    /**
     * Shared by reportEventLevel7 and reportEventLevel8, so the first of them to pass its level
     * check is the only one that sends.
     */
    public static final AtomicBoolean messageSent = new AtomicBoolean(false);

    /**
     * Shared by the three reportMergedDetail methods, so after any one of them has sent, the other
     * two do nothing.
     */
    public static final AtomicBoolean detailSent = new AtomicBoolean(false);

    public static final AtomicBoolean switchSent = new AtomicBoolean(false);

    /**
     * Makes reportNetworkState send once. That first call is also the only place markStageStart is
     * triggered in this class.
     */
    public static final AtomicBoolean connectionSent = new AtomicBoolean(false);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 打开阶段时间的统计
     */
    public static void markAppStart() {
        // A zero value means the time has not been taken yet. Later calls keep the first
        // timestamp, so elapsed values always count from the earliest call.
        if (appStartMillis == 0) {
            appStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + appStartMillis;
        }
    }


    /**
     * 阶段开始时间的统计
     */
    public static void markStageStart() {
        // Runs once from the first reportNetworkState. While this stays 0, putAppElapsed leaves
        // out its second duration field.
        if (stageStartMillis == 0) {
            stageStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + stageStartMillis;
        }
    }

    /**
     * 恢复阶段时间的统计
     */
    public static void markResumeStart() {
        // Set once from the first reportStart. reportEnd measures its duration from here only when
        // the value is positive.
        if (resumeStartMillis == 0) {
            resumeStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + resumeStartMillis;
        }
    }

    /**
     * 从应用启动到现在以及从阶段开始到现在的时间统计
     *
     * @param value 上报的 json 对象
     */
    public static void putAppElapsed(@NonNull final JSONObject value) {
        // Guards against null despite the annotation. A null object is left unchanged and nothing
        // is thrown.
        if (value == null) {
            return;
        }
        try {
            // Reads the clock once, so both durations measure to the same instant. Example: with
            // app start at 1000, stage start at 4000 and tick at 9000, the fields get 8000 and
            // 5000. If markAppStart never ran, appStartMillis is 0 and the first field holds the
            // raw tick.
            final long tick = System.currentTimeMillis();
            value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tick - appStartMillis);
            if (stageStartMillis > 0) {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tick - stageStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setReferrer(String value) {
        // Only the first non-empty value is kept. setReferrer("a") followed by setReferrer("b")
        // leaves "a"; null or empty input is ignored.
        if (TextUtils.isEmpty(referrer) && !TextUtils.isEmpty(value)) {
            referrer = value;
        }
    }

    /**
     * referrer
     *
     * @param value 上报的 json 对象
     */
    public static void putReferrer(@NonNull final JSONObject value) {
        if (value == null) {
            return;
        }
        // The field is added only after a non-empty referrer has been set. Otherwise the object is
        // left without that key.
        if (!TextUtils.isEmpty(referrer)) {
            try {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void putPauseDuration(@NonNull final JSONObject value) {
        if (value == null) {
            return;
        }
        try {
            // pauseStartMillis is set only when the stop event is sent. Before that, no pause
            // duration is written.
            if (pauseStartMillis > 0) {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - pauseStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据兼容性与功能开关写入状态值
     */
    public static void putNetworkState(@NonNull final JSONObject value) {
        if (value == null) {
            return;
        }
        String state;
        // Picks one of three decoded values. When compatible, one fixed value is used. When not,
        // AppSettings.isFeatureEnabled chooses between the other two.
        if (!ChannelChecker.isCompatible(AppHelper.getApplication())) {
            if (AppSettings.getInstance().isFeatureEnabled()) {
                state = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                state = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the setting lazily on the first call and caches it. Later changes to AppSettings are
     * not seen until cachedEnabled changes again.
     */
    public static boolean isEnabled() {
        if (cachedEnabled == null) {
            cachedEnabled = AppSettings.getInstance().isNotDefaultValue();
        }
        return cachedEnabled;
    }

    public static void resetCachedEnabled() {
        // Stores FALSE rather than clearing the cache, so afterwards isEnabled returns false
        // without reading AppSettings.
        cachedEnabled = Boolean.FALSE;
    }

    /**
     * Copies every key from src into dst and overwrites matching keys, including the ones
     * newEventObject wrote. Null on either side does nothing. An exception part way through stops
     * the copy silently, keeping the keys copied before it.
     */
    public static void copyFields(JSONObject dst, JSONObject src) {
        if (dst == null || src == null) {
            return;
        }
        try {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                Object v = src.get(k);
                dst.put(k, v);
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    public static JSONObject newEventObject(@NonNull String value, int optional) {
        // Base payload for every event in this class: the caller's string, the numeric code and
        // the current isEnabled value. Put failures are printed, so a partial object can still be
        // returned.
        final JSONObject detail = new JSONObject();
        try {
            detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optional);
            detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 启动一次的标记
     */
    public static void reportInit() {
        // Event code 2. Afterwards currentLevel is LEVEL_2_0, which lies within both the level 7
        // and level 8 windows.
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        currentLevel = LEVEL_2_0;
    }

    /**
     * 启动的标记
     */
    public static void reportStartup() {
        // Event code 1. This sets the lowest level, LEVEL_1, so the level-gated reports can send
        // from this point on.
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        currentLevel = LEVEL_1;
    }


    /**
     * 阶段标记
     */
    public static void reportPingFirst() {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        // The name passed is empty, so putOptionalStrings writes only the first of its two fields.
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        currentLevel = LEVEL_2_1;
    }

    /**
     * 阶段标记
     */
    public static void reportPingSecond() {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);

        // All five ping reports use code 50 but leave different sub-levels. This one leaves 2.5;
        // the others leave 2.1, 2.4, 2.3 and 2.2.
        currentLevel = LEVEL_2_5;

    }

    /**
     * 阶段标记
     */
    public static void reportPingThird() {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);

        currentLevel = LEVEL_2_4;

    }

    /**
     * 阶段标记
     */
    public static void reportPingFourth() {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);

        currentLevel = LEVEL_2_3;

    }

    /**
     * 阶段标记
     */
    public static void reportPingFifth() {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);

        currentLevel = LEVEL_2_2;

    }


    /**
     * 合并附加属性后上报，仅一次
     */
    public static void reportMergedDetailOne(JSONObject detail) {
        // compareAndSet lets exactly one caller through, even under concurrent calls. The flag
        // stays set once the event is built, with no way shown here to reset it.
        if (detailSent.compareAndSet(false, true)) {
            JSONObject obj = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            // The caller's fields are merged after the base fields, so a key in detail can replace
            // the base values. The elapsed times are added last and therefore win over copied keys
            // of the same name.
            copyFields(obj, detail);
            putAppElapsed(obj);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentLevel = LEVEL_4_2;
        }
    }

    /**
     * 合并附加属性后上报，仅一次
     */
    public static void reportMergedDetailTwo(JSONObject detail) {
        if (detailSent.compareAndSet(false, true)) {
            JSONObject obj = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyFields(obj, detail);
            putAppElapsed(obj);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentLevel = LEVEL_4_3;
        }
    }

    /**
     * 合并附加属性后上报，仅一次
     */
    public static void reportMergedDetailThree(JSONObject detail) {
        if (detailSent.compareAndSet(false, true)) {
            JSONObject obj = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyFields(obj, detail);
            putAppElapsed(obj);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentLevel = LEVEL_4_1;
        }
    }


    /**
     * 开关状态的标记，仅一次
     */
    public static void reportNetworkState(boolean enabled) {
        // Sends once with code 3 and the given flag, sets LEVEL_3, then starts the stage clock
        // used by putAppElapsed's second duration.
        if (connectionSent.compareAndSet(false, true)) {
            JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            currentLevel = LEVEL_3;
            markStageStart();
        }
    }

    /**
     * 开关标记
     */
    public static void reportToggleOne(boolean enabled) {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        // The flag picks one of two decoded values. That value goes in as the name, so
        // putOptionalStrings writes both of its fields here.
        String value = enabled ? StringDecoder.decode(new byte[]{-44, -93, -66, -33, -78, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -72, -96, -34, -115, -82}, new byte[]{});
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        // Every toggle report in this group uses code 51 and sets a pair of sub-levels. For
        // example, reportToggleOne(true) leaves 2.21 and reportToggleOne(false) leaves 2.22.
        if (enabled) {
            currentLevel = LEVEL_2_21;
        } else {
            currentLevel = LEVEL_2_22;
        }
    }

    /**
     * 开关标记
     */
    public static void reportToggleTwo(boolean enabled) {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String value = enabled ? StringDecoder.decode(new byte[]{-44, -93, -66, -33, -78, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -72, -96, -34, -115, -82}, new byte[]{});
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        if (enabled) {
            currentLevel = LEVEL_2_51;
        } else {
            currentLevel = LEVEL_2_52;
        }
    }

    /**
     * 开关标记
     */
    public static void reportToggleThree(boolean enabled) {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String value = enabled ? StringDecoder.decode(new byte[]{-44, -93, -66, -33, -78, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -72, -96, -34, -115, -82}, new byte[]{});
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        if (enabled) {
            currentLevel = LEVEL_2_41;
        } else {
            currentLevel = LEVEL_2_42;
        }
    }

    /**
     * 开关标记
     */
    public static void reportToggleFour(boolean enabled) {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String value = enabled ? StringDecoder.decode(new byte[]{-44, -93, -66, -33, -78, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -72, -96, -34, -115, -82}, new byte[]{});
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        if (enabled) {
            currentLevel = LEVEL_2_31;
        } else {
            currentLevel = LEVEL_2_32;
        }
    }

    /**
     * 开关标记
     */
    public static void reportToggleFive(boolean enabled) {
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String value = enabled ? StringDecoder.decode(new byte[]{-44, -93, -66, -33, -78, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -72, -96, -34, -115, -82}, new byte[]{});
        putOptionalStrings(detail, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        if (enabled) {
            currentLevel = LEVEL_2_11;
        } else {
            currentLevel = LEVEL_2_12;
        }
    }

    /**
     * 开关标记，仅一次
     */
    public static void reportToggleSix(boolean enabled) {
        // reportToggleSix and reportToggleSeven share switchSent, so whichever runs first sends
        // code 5 with elapsed times and the flag. The other returns silently.
        if (switchSent.compareAndSet(false, true)) {
            JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            putAppElapsed(detail);
            try {
                detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            currentLevel = LEVEL_5_2;
        }
    }

    /**
     * 开关标记，仅一次
     */
    public static void reportToggleSeven(boolean enabled) {
        if (switchSent.compareAndSet(false, true)) {
            JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            putAppElapsed(detail);
            try {
                detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            currentLevel = LEVEL_5_1;
        }
    }

    /**
     * 启动标记，仅一次；若此前已请求停止，则随后补发停止事件
     */
    public static void reportStart() {
        if (started.compareAndSet(false, true)) {
            // Read before the start event is built, so the start payload records whether a stop
            // was requested earlier, and the same value decides the replay below.
            boolean pendingStop = launchReported.get();
            JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            putNetworkState(detail);
            try {
                detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingStop);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            currentLevel = LEVEL_6;
            // Taken before any replayed stop, so a stop sent immediately afterwards measures a
            // duration of about zero from this point.
            markResumeStart();
            // A stop that came before start set launchReported. Because started is now true,
            // reportEnd gets past its first check and sends the stop once.
            if (pendingStop) {
                relayReportStop();
            }
        }
    }

    /**
     * 停不会重复的回调
     */
    public static void reportStop() {
        // Both public stop entry points go through relayReportStop to reportEnd, so they share its
        // deferral and once-only rules.
        relayReportStop();
    }

    /**
     * 停不会重复的回调
     */
    public static void reportStopAgain() {
        relayReportStop();
    }

    private static void relayReportStop() {
        reportEnd();
    }

    /**
     * 停不会重复的回调
     */
    public static void reportEnd() {
        // Before start, the stop is only recorded for reportStart to replay. Nothing is tracked,
        // and stopReported stays unset so the replay can pass.
        if (!started.get()) {
            launchReported.set(true);
            return;
        }
        if (!stopReported.compareAndSet(false, true)) {
            return;
        }
        // Recorded before the event is built. putPauseDuration in later level-gated reports
        // measures from this moment.
        pauseStartMillis = System.currentTimeMillis();
        JSONObject detail = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
        putNetworkState(detail);
        try {
            // The duration is added only when reportStart has set the resume time. Example: resume
            // at 2000 and stop at 7000 gives 5000.
            if (resumeStartMillis > 0) {
                detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - resumeStartMillis);
            }
            putReferrer(detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        // Level 7 closes the window of reportEventLevel7, since it requires currentLevel below 7,
        // but leaves reportEventLevel8 able to send.
        currentLevel = LEVEL_7;
    }


    /**
     * 当前等级在 1 到 7 之间时上报一次来源
     */
    public static void reportEventLevel7(@NonNull String from) {
        // The initial level is 0, so nothing is sent before any level-setting report has run. This
        // method needs 1 <= currentLevel < 7; for example, 3 after reportNetworkState passes and 7
        // after reportEnd does not.
        if (currentLevel < LEVEL_1) {
            return;
        }
        if (currentLevel >= LEVEL_7) {
            return;
        }
        // Only the first caller across both level methods sends. Every field is added before
        // trackEvent, including the referrer and, if a stop has happened, the pause duration.
        if (messageSent.compareAndSet(false, true)) {
            JSONObject obj = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            putAppElapsed(obj);
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            putReferrer(obj);
            putPauseDuration(obj);

            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);

        }
    }

    /**
     * 当前等级在 1 到 8 之间时上报一次来源
     */
    public static void reportEventLevel8(@NonNull String from) {
        // Same as the level 7 gate but with an upper bound of 8, so it can still send after the
        // stop event has set level 7. It uses code 10 instead of 9.
        if (currentLevel < LEVEL_1) {
            return;
        }
        if (currentLevel >= LEVEL_8) {
            return;
        }
        if (messageSent.compareAndSet(false, true)) {
            JSONObject obj = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            putAppElapsed(obj);
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            putReferrer(obj);
            putPauseDuration(obj);

            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);

        }
    }


    /**
     * Writes each argument under its own decoded key, and only when that argument is non-empty.
     * Null or empty values are skipped, so a call with both empty leaves detail unchanged.
     */
    public static void putOptionalStrings(@NonNull JSONObject detail, @NonNull String key, String name) {
        if (detail == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(key)) {
                detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            if (!TextUtils.isEmpty(name)) {
                detail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
