/*
 * Fetches a device black-box string from the TDRisk SDK through two channels and hands it to
 * callers through ResultCallback. init starts the SDK on a worker thread, registers an
 * asynchronous callback (primary) and then calls the synchronous getter (fallback). Each channel
 * stores its Pair in a static field and passes through deliverResult, which on the main thread
 * flushes pendingCallbacks once a non-empty value arrives. requestBlackBox answers at once in
 * three cases: a channel value is cached, a persisted copy under a week old exists, or the stored
 * wait (set by recordElapsed) is 0. Otherwise it queues the callback and flushes whatever is
 * cached after that wait. All state is static and shared, and the resultReady flag decides which
 * path answers the queue.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 同盾黑盒管理器
 * <p>
 * 职责:
 * 1. 双渠道(异步回调 / 同步获取)获取黑盒
 * 2. 内存缓存 + 本地持久化缓存
 * 3. 无可用值时延迟等待后再回调
 * 4. 在主线程派发结果
 */
public class BlackBoxManager {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only when callbacks are answered, whether immediately, after the wait, or in
     * deliverResult, so getBlackBox returns null until some request has been answered.
     */
    private static String blackBoxValue; // 内存缓存黑盒值

    /**
     * Copy-on-write, so the main-thread loops can iterate while requestBlackBox adds from another
     * thread; emptied after each flush.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>(); // 待通知的回调列表
    /**
     * Reset to false by every requestBlackBox call; the first flush path that finds it false sets
     * it true, and deliverResult then skips the queue.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false); // 结果是否已派发

    /** 主渠道 (异步回调) 返回值 */
    public static Pair<String, Integer> primaryResult;

    /** 备用渠道 (同步获取) 返回值 */
    public static Pair<String, Integer> fallbackResult;

    /**
     * Reset in init; every duration sent to AdStatsReporter is measured from this value.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    private static final AtomicBoolean reported = new AtomicBoolean(false); // 是否已上报耗时

    /**
     * Source codes passed to AdStatsReporter; SOURCE_NONE marks answers that come from the cache
     * or the timed wait rather than directly from a channel.
     */
    public static final int SOURCE_NONE = -1; // 未区分来源
    public static final int SOURCE_PRIMARY = 0; // 主渠道
    public static final int SOURCE_FALLBACK = 1; // 备用渠道

    /** 黑盒结果回调 */
    public interface ResultCallback {
        void onResult(String blackBox);
    }

    /**
     * 初始化同盾黑盒 (主渠道 + 备渠道)
     *
     * <p>主渠道: getBlackBox(callback) - 异步回调
     *
     * <p>备渠道: getBlackBox() - 同步调用
     */
    public static void init(Context context) {
        long initStart = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restarts the clock so reported durations count from this init and not from class
        // loading.
        startTime = SystemClock.elapsedRealtime();

        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // All SDK work runs off the caller's thread; init logs and returns without waiting for
        // either channel.
        ThreadDispatcher.executeAsync(() -> {
            long taskStart = System.currentTimeMillis();

            try {
                // An init failure is logged and swallowed; both getBlackBox calls below still run.
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if(AppBootstrap.isDebugMode()){
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }

            // 主渠道: 异步回调获取黑盒
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String s) {
                    long start = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                    // Stored before notifying, so getCachedBlackBox prefers this pair over the
                    // fallback from now on, even when s is empty.
                    primaryResult = new Pair<>(s, SOURCE_PRIMARY);
                    notifyResult(s, SOURCE_PRIMARY, startTime);
                    // Only non-empty values are persisted, together with a timestamp that
                    // requestBlackBox later checks against its one-week limit.
                    if (!TextUtils.isEmpty(s)) {
                        MmkvStore.saveTextWithTimestamp(s);
                    }
                    // The value is posted even when it is empty.
                    FunRequest funRequest = new FunRequest(context);
                    funRequest.postJson(s, null, null);
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1713948058611L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // 备渠道: 同步获取黑盒
            try {
                // Called right after the async callback is registered, so this fallback value can
                // reach deliverResult before the primary one; the first non-empty value to reach
                // the main thread answers the queue.
                String blackBox = TDRisk.getBlackBox();
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                fallbackResult = new Pair<>(blackBox, SOURCE_FALLBACK);

                deliverResult(blackBox, SOURCE_FALLBACK, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1713948058611L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long initElapsed = System.currentTimeMillis() - initStart;
        if (initElapsed > 1713948058611L) {
            System.out.println(initElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取已派发的黑盒结果值
     */
    public static String getBlackBox() {
        long start = System.currentTimeMillis();
        // Returns the value last handed to callbacks, not the channel fields themselves.
        String value = blackBoxValue;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /** 结果是否已派发 */
    public static boolean isResultReady() {
        long start = System.currentTimeMillis();
        boolean ready = resultReady.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 请求黑盒结果
     *
     * 有缓存值或无需等待: 立即回调
     * 否则加入待通知列表, 延迟后回调
     */
    public static void requestBlackBox(ResultCallback callback) {
        long requestStart = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Every request reopens delivery; a null callback closes it again at once and returns
        // without touching the cache.
        resultReady.set(false);
        if (callback == null) {
            resultReady.set(true);
            long nullElapsed = System.currentTimeMillis() - requestStart;
            if (nullElapsed > 1713948058611L) {
                System.out.println(nullElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reads the in-memory channel results first; a hit here also sends a config stat from
        // getCachedBlackBox.
        String cacheBlackbox = getCachedBlackBox();
        if (TextUtils.isEmpty(cacheBlackbox)) {
            long timestamp = MmkvStore.getTimestamp();
            // Age of the persisted copy. For example, if it was saved 8 days ago, diff is about
            // 691,200,000 ms, which is at least 604,800,000 (7 × 24 × 3600 × 1000), so the stored
            // text is ignored.
            long diff = System.currentTimeMillis() - timestamp;
            // 本地缓存超过一周视为失效
            if (diff >= 604800000L) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                cacheBlackbox = MmkvStore.getText();
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheBlackbox);
            }
        }
        // The wait in milliseconds saved by recordElapsed; 0 means the callback is answered now
        // with whatever was found, possibly an empty string.
        long aLong = MmkvStore.getNumber();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aLong);
        // 已有缓存值或无需等待 -> 立即回调
        if (!TextUtils.isEmpty(cacheBlackbox) || aLong == 0) {
            // This path answers only the current callback. Setting the flag here also makes
            // deliverResult skip any callbacks already queued by earlier requests.
            resultReady.set(true);
            blackBoxValue = cacheBlackbox;
            callback.onResult(cacheBlackbox);
            AdStatsReporter.reportConfig(!TextUtils.isEmpty(cacheBlackbox), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheBlackbox);
            long immediateElapsed = System.currentTimeMillis() - requestStart;
            if (immediateElapsed > 1713948058611L) {
                System.out.println(immediateElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 否则加入待通知列表, 等待 aLong 毫秒后回调
        pendingCallbacks.add(callback);
        ThreadDispatcher.postDelayedOnWorker(() -> {
            long taskStart = System.currentTimeMillis();
            // The check runs on the worker thread; the main-thread block below sets the flag
            // without checking it again.
            if (!resultReady.get() && pendingCallbacks.size() >= 1) {
                ThreadDispatcher.runOnMainThread(() -> {
                    long mainStart = System.currentTimeMillis();
                    resultReady.set(true);
                    // Re-read at flush time, so a channel result that arrived during the wait is
                    // used; otherwise the callbacks get an empty string.
                    String resultBlackBox = getCachedBlackBox();
                    blackBoxValue = resultBlackBox;
                    for (ResultCallback cb : pendingCallbacks) {
                        cb.onResult(resultBlackBox);
                    }
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultBlackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                    // Cleared only after every callback has run, so the logged size is the number
                    // of callbacks answered.
                    pendingCallbacks.clear();
                    AdStatsReporter.reportConfig(!TextUtils.isEmpty(resultBlackBox), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
                    long mainElapsed = System.currentTimeMillis() - mainStart;
                    if (mainElapsed > 1713948058611L) {
                        System.out.println(mainElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1713948058611L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, aLong);
        long requestElapsed = System.currentTimeMillis() - requestStart;
        if (requestElapsed > 1713948058611L) {
            System.out.println(requestElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存等待时长(毫秒)
     */
    public static void recordElapsed(long elapsed) {
        long start = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
        // Persisted and read back by the next requestBlackBox as its wait before answering.
        MmkvStore.setNumber(elapsed);
        long recordElapsed = System.currentTimeMillis() - start;
        if (recordElapsed > 1713948058611L) {
            System.out.println(recordElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存提取黑盒值 (主渠道 > 备渠道 > 空字符串)
     */
    private static String getCachedBlackBox() {
        long start = System.currentTimeMillis();
        // The primary pair wins even when its string is empty, and in that case the fallback is
        // not consulted. Each hit reports a config stat with the pair's source and the time since
        // startTime.
        if (primaryResult != null) {
            AdStatsReporter.reportConfig(true, primaryResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = primaryResult.first;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058611L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (fallbackResult != null) {
            AdStatsReporter.reportConfig(true, fallbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = fallbackResult.first;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058611L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty string rather than null when neither channel has stored a pair yet.
        return "";
    }

    /**
     * Public entry that only forwards to deliverResult; the primary channel goes through here,
     * while the fallback calls deliverResult directly.
     */
    public static void notifyResult(String blackBox, int queue, long startTime) {
        long start = System.currentTimeMillis();
        deliverResult(blackBox, queue, startTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 派发黑盒结果: 在主线程通知待回调列表 (仅首次有值时), 并上报一次耗时
     */
    private static void deliverResult(String blackBox, int queue, long startTime) {
        long start = System.currentTimeMillis();
        // Posted to the main thread, so this check-and-flush runs one after another with the timed
        // flush in requestBlackBox.
        ThreadDispatcher.runOnMainThread(() -> {
            long taskStart = System.currentTimeMillis();
            // Empty values never flush the queue, nothing happens when no one is waiting, and a
            // queue already answered since the last request is left alone.
            if (!TextUtils.isEmpty(blackBox) && pendingCallbacks.size() > 0 && !resultReady.get()) {
                resultReady.set(true);
                blackBoxValue = blackBox;
                for (ResultCallback cb : pendingCallbacks) {
                    cb.onResult(blackBox);
                }
                pendingCallbacks.clear();
                AdStatsReporter.reportConfig(!TextUtils.isEmpty(blackBox), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + queue);
            }
            // Never reset, so the session stat goes out once per process, for whichever channel
            // gets here first, even when its value is empty.
            if (!reported.get()) {
                reported.set(true);
                AdStatsReporter.reportSession(false, SystemClock.elapsedRealtime() - startTime, queue);
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1713948058611L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
