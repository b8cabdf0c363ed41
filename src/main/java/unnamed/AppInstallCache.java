/*
 * Keeps an in-memory map of ad click records keyed by package name, persisted as JSON in an MMKV
 * store, and watches for those packages to become installed. registerApp adds a record unless the
 * package is already installed, then asks for an immediate check on a dedicated HandlerThread.
 * Each check, run by cleanupInstalled on that thread, drops expired records, reports newly
 * installed ones and reposts itself every minute while records remain, saving the map on a
 * background executor. The singleton loads a saved map when it is built, and scheduleIfNeeded
 * resumes checking for it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppInstallCache {

    /**
     * Created by the first scheduleCleanup call and reused after that; the cleanupInstalled passes
     * it schedules run on its single handler thread.
     */
    private DelayedWorker worker;
    /**
     * Package name to click record; addEntry, cleanupInstalled and saveToStore use it under this
     * object's lock, and the constructor fills it from the store.
     */
    private final Map<String, ClickRecord> entries = new HashMap<String, ClickRecord>();
    /**
     * Opened during field initialization, so it is ready before the constructor body reads from
     * it.
     */
    private final MMKV store = MmkvOpener.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final String logTag = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    private static final String reservedKey = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    /**
     * Delegates to the holder, so the instance is built on first use under the JVM's
     * class-initialization lock.
     */
    public static AppInstallCache getInstance() {
        long starts_1713948058420l = System.currentTimeMillis();
try{
        return SingletonHolder.getInstance();
        }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

    /**
     * Synchronized so it cannot interleave with a cleanup pass on the worker thread. The ad id
     * serves as the package name, and an already installed package is logged and skipped because
     * there is nothing left to wait for.
     */
    private synchronized void addEntry(AdCacheEntry v) {
        long starts_1713948058420l = System.currentTimeMillis();
try{
        ClickRecord record = new ClickRecord();
        String adId = v.getAdId();

        if (AppUtils.isAppInstalled(adId)) {
            Logger5.info(logTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        record.setPackageName(adId);
        record.setClickTime(v.getTimestamp());
        // The whole ad data is kept as JSON in the record's app-name field; cleanupInstalled reads
        // it back with getAppName to rebuild the report.
        String adDataJson = GsonUtils.toJson(v.adData);
        record.setAppName(adDataJson);

        // A second click for the same package replaces the earlier record, so its click time
        // starts over.
        entries.put(adId, record);
        // Posts a check with no delay, which replaces any pending one-minute recheck.
        scheduleCleanup();
        }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Resumes checking for records loaded from the store or left from earlier passes; does nothing
     * until the config is ready or while the map is empty.
     */
    public void scheduleIfNeeded() {
        long starts_1713948058420l = System.currentTimeMillis();
try{
        if (!AppBootstrap.getConfig().isReady()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        if (entries.isEmpty()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        scheduleCleanup();
        }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

    /**
     * Entry point for an ad click. The readiness check comes before the null check, so a null
     * entry that arrives before the config is ready is still logged as not ready.
     */
    public void registerApp(AdCacheEntry v) {
        long starts_1713948058420l = System.currentTimeMillis();
try{
        if (!AppBootstrap.getConfig().isReady()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        if (v == null) return;
        addEntry(v);
        }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

    /**
     * Drops expired records, reports apps that have been installed since,
     * and checks again in a minute while records remain.
     */
    private synchronized void cleanupInstalled() {
        long starts_1713948058420l = System.currentTimeMillis();
try{
        if (entries.isEmpty()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (AppBootstrap.isDebugMode()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries);
        }

        // Keys to drop are collected first and removed after the loop, because removing from the
        // map while iterating its key set would throw ConcurrentModificationException.
        Iterator<String> it = entries.keySet().iterator();
        List<String> toRemove = new ArrayList<String>();

        while (it.hasNext()) {
            String pkg = it.next();
            ClickRecord record = entries.get(pkg);

            // Expired records are dropped without checking installation or sending a report.
            if (record.isClickExpired()) {
                Logger5.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                toRemove.add(pkg);
                continue;
            }

            boolean installed = AppUtils.isAppInstalled(pkg);

            if (installed) {
                Logger5.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adDataJson = entries.get(pkg).getAppName();

                // With no saved ad data there is nothing to report, but the record is still
                // removed below.
                if (adDataJson != null) {
                    AdPositionConfig matchingAdData = GsonUtils.fromJson(adDataJson, AdPositionConfig.class);
                    // The report carries the restored ad data with its active flag set.
                    matchingAdData.setActive(true);
                    EventReporter2.sendExtendedReport(matchingAdData);
                }

                toRemove.add(pkg);
            } else {
                // Still pending, so the record stays for the next pass.
                Logger5.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        for (String pkg : toRemove) {
            entries.remove(pkg);
        }

        // Saved after every pass, even when nothing was removed; the write runs on another thread
        // and waits for this lock until the pass returns.
        saveAsync();

        if (!entries.isEmpty()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For example, a record that is neither installed nor expired keeps this pass
            // repeating every 60_000 ms until one of those happens.
            DelayedWorker.schedule(worker, 60_000);

            return;
        }

        // No recheck is posted once the map is empty; the worker thread stays idle until the next
        // scheduleCleanup.
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

    private void scheduleCleanup() {
        long starts_1713948058420l = System.currentTimeMillis();
try{
        // The worker is built and started only once, because a HandlerThread cannot be started
        // twice.
        if (worker == null) {
            worker = new DelayedWorker(() -> AppInstallCache.this.cleanupInstalled());
            DelayedWorker.startWorker(worker);
        }

        if (!entries.isEmpty()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 runs the pass as soon as the worker's looper reaches it.
            DelayedWorker.schedule(worker, 0);
        }
        }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

    private void saveAsync() {
        long starts_1713948058420l = System.currentTimeMillis();
try{
        // The caller does not wait for JSON encoding and the store write.
        AsyncExecutor.getInstance().execute(() -> saveToStore());
        }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

    /**
     * Synchronized so the map cannot change while Gson serializes it.
     */
    private synchronized void saveToStore() {
        long starts_1713948058420l = System.currentTimeMillis();
try{
        store.encode(cacheKey, GsonUtils.toJson(entries));
        }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

    /**
     * A HandlerThread that runs one fixed task and keeps at most one pending post of it.
     */
    public static class DelayedWorker extends HandlerThread {

        private Handler handler;
        private final Runnable task;

        public DelayedWorker(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));

            this.task = task;
        }

        public static void startWorker(AppInstallCache.DelayedWorker worker) {
            long starts_1713948058420l = System.currentTimeMillis();
try{
            worker.ensureStarted();
            }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

        private void ensureStarted() {
            long starts_1713948058420l = System.currentTimeMillis();
try{
            start();

            // getLooper waits until the started thread has prepared its looper, so the handler is
            // bound to this worker thread and the task runs there.
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

        /**
         * startWorker must run first; until then handler is null.
         */
        public static void schedule(AppInstallCache.DelayedWorker worker, long delayMs) {
            long starts_1713948058420l = System.currentTimeMillis();
try{
            worker.postTask(delayMs);
            }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}

        private void postTask(long delayMs) {
            long starts_1713948058420l = System.currentTimeMillis();
try{
            // Clearing all pending callbacks first leaves a single pending run: an immediate
            // schedule from a new click replaces a waiting one-minute recheck, and the reverse.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMs);
            }
finally{
long ends_1713948058420l = System.currentTimeMillis() - starts_1713948058420l;
if(ends_1713948058420l > 1713948058420l){
System.out.println(ends_1713948058420l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}
    }

    /**
     * INSTANCE is created when this class is first initialized, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {

        private static final AppInstallCache INSTANCE = new AppInstallCache();

        private SingletonHolder() {}

        public static AppInstallCache getInstance() {
            long starts_1713948058419l = System.currentTimeMillis();
try{
            return INSTANCE;
            }
finally{
long ends_1713948058419l = System.currentTimeMillis() - starts_1713948058419l;
if(ends_1713948058419l > 1713948058419l){
System.out.println(ends_1713948058419l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}
    }

    /**
     * Private, so instances come only from the holder. Restores saved records; an empty or missing
     * value, or a null parse result, leaves the map empty, and no check is scheduled here.
     */
    private AppInstallCache() {
        String entryStringData = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(entryStringData)) {
            Map<String, ClickRecord> cachedEntries = GsonUtils.fromJson(entryStringData, new TypeToken<Map<String, ClickRecord>>() {}.getType());

            if (cachedEntries != null) {
                entries.putAll(cachedEntries);
            }
        }
    }
}
