/*
 * Queues statistics work onto a Handler and runs it in handleMessage, where dispatch switches on
 * the message code to store rows, reset the table or flush. The public post methods only build a
 * Message, so all database access happens on the handler's thread. A flush at or above the
 * caller's threshold runs call() inside a database transaction. That call collects and deletes the
 * stored rows, then gives them to the StatReporter. A locked database re-queues the message
 * through retryMessage. The invalidation-tracker hook is installed lazily and is retried on each
 * message until it succeeds.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatWorker implements Handler.Callback, Callable {
    /**
     * Values for Message.what; dispatch switches on them, so they only need to differ from one
     * another.
     */
    private static final int MSG_SAVE_LIST = 102;
    private static final int MSG_SAVE_STAT = 104;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_INIT = 101;
    /**
     * Every post method and every retry goes through this handler; the constructor registers this
     * object as its callback, so its messages arrive in handleMessage.
     */
    private final Handler handler;
    private final StatReporter cache;
    /**
     * Volatile and set only after the tracker's runnable has been replaced, so a failed or skipped
     * attempt is tried again on the next message.
     */
    private volatile boolean hookInstalled = false;
    /**
     * May be null; dispatch checks it before asking for another flush.
     */
    private final EventListener2 listener;

    public StatWorker(JsonSink jsonSink, EventListener2 eventListener) {
        this.cache = new StatReporter(jsonSink);
        this.listener = eventListener;
        this.handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Passed to runInTransaction in the flush case, so reading and deleting the rows in
     * collectStats happen in one transaction.
     */
    @Override
    public Object call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> stats = collectStats();
        long time = System.currentTimeMillis() - start;
        if (time > 1713948058109L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /** Wraps a message payload together with its retry stage. */
    public static class StatMessage {
        /**
         * Set to 1 when a message is first wrapped for retry; retryMessage reads it to choose the
         * next delay.
         */
        public int stage;
        /**
         * The original msg.obj; dispatch unwraps it so retried messages carry the same data as
         * fresh ones.
         */
        public Object payload;

        private StatMessage() {
        }
    }

    /**
     * Always returns false. Full-disk and disk I/O errors are only printed, so that message's work
     * is dropped. Only a locked database leads to a retry.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        if (msg == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1713948058109L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        installInvalidationHook();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is re-sent because the Looper recycles the original message once this
            // callback returns.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e2) {
            e2.printStackTrace();
        } catch (SQLiteDiskIOException e3) {
            e3.printStackTrace();
        }
        long time2 = System.currentTimeMillis() - start;
        if (time2 > 1713948058109L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void dispatch(Message msg) {
        long start = System.currentTimeMillis();
        Object obj = msg.obj;
        switch (msg.what) {
            // A retried init arrives with a StatMessage in obj, but this case ignores obj, so no
            // unwrapping is needed.
            case MSG_INIT:
                StatDatabaseHolder.getStatDao().deleteAll();
                StatDatabaseHolder.getStatDao().clearAll();
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_SAVE_LIST: {
                // The payload is wrapped when the message was retried. A null or empty extraction
                // stores and logs nothing.
                List items = StatHelper.extractStrings(obj instanceof StatMessage
                        ? (JSONObject) ((StatMessage) obj).payload : (JSONObject) obj);
                if (items != null && !items.isEmpty()) {
                    StatDatabaseHolder.getStatDao().saveAll(items);
                    StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + items);
                }
                break;
            }
            case MSG_FLUSH: {
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // postFlush stores a boxed Integer here; flush() passes 0, so any nonzero count
                // qualifies.
                int threshold = obj instanceof StatMessage
                        ? ((Integer) ((StatMessage) obj).payload).intValue() : ((Integer) obj).intValue();
                int count = 0;
                try {
                    // If counting fails, count stays 0. That skips both the follow-up schedule and
                    // the report.
                    count = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    Logger5.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // A follow-up flush is requested whenever rows exist, even when the count is below
                // the threshold.
                if (this.listener != null && count != 0) {
                    this.listener.scheduleFlush(2);
                }
                // Example: with 5 stored rows, threshold 10 reports nothing, while threshold 0 or
                // 5 reports.
                if (count != 0 && count >= threshold) {
                    // When the config reports enabled, the rows are only logged and stay in the
                    // table.
                    if (ServiceLocator2.get(AppConfig2.class).isEnabled()) {
                        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction invokes call(), which returns the rows it removed;
                            // those rows are then passed to the reporter.
                            List<Stat> list = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                            this.cache.reportStats(list);
                            StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                        } catch (SQLiteFullException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                break;
            }
            case MSG_SAVE_STAT: {
                // The payload is either a Stat or a StatMessage wrapping one.
                Stat stat = obj instanceof StatMessage ? (Stat) ((StatMessage) obj).payload : (Stat) obj;
                try {
                    // A full disk drops this stat, but the log line below still runs.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e3) {
                    e3.printStackTrace();
                }
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
            default:
                break;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1713948058109L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-sends a message that failed on a locked database: first after 3 s,
     * then after ending the transaction every 5 s.
     */
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long start = System.currentTimeMillis();
        Object obj = msg.obj;
        // First failure: the payload is wrapped with stage 1 and the message is re-sent after 3000
        // ms.
        if (!(obj instanceof StatMessage)) {
            StatMessage m = new StatMessage();
            m.stage = 1;
            m.payload = obj;
            msg.obj = m;
            Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handler.sendMessageDelayed(msg, 3000L);
        } else if (((StatMessage) obj).stage == 1) {
            // Stage stays 1, so every later lock failure of this message repeats the
            // end-transaction and 5000 ms path.
            StatDatabaseHolder.getDatabase().endTransaction();
            Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handler.sendMessageDelayed(msg, 5000L);
        } else {
            long time = System.currentTimeMillis() - start;
            if (time > 1713948058109L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any other stage rethrows the lock exception out of handleMessage.
            throw e;
        }
        long time2 = System.currentTimeMillis() - start;
        if (time2 > 1713948058109L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Wraps the invalidation tracker's runnable so that its exceptions are logged. */
    private void installInvalidationHook() {
        long start = System.currentTimeMillis();
        if (this.hookInstalled) {
            long time = System.currentTimeMillis() - start;
            if (time > 1713948058109L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            final Field f = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            f.setAccessible(true);
            final Runnable originalRunnable = (Runnable) f.get(tracker);
            // A null runnable leaves the tracker untouched and the flag false.
            if (originalRunnable != null) {
                f.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long start2 = System.currentTimeMillis();
                        try {
                            originalRunnable.run();
                        } catch (Exception e) {
                            Logger5.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }
                        long time2 = System.currentTimeMillis() - start2;
                        if (time2 > 1713948058109L) {
                            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Set only after the swap succeeds, so a second call does not wrap the wrapper
                // again.
                this.hookInstalled = true;
            }
        } catch (Exception e) {
            Logger5.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long time2 = System.currentTimeMillis() - start;
        if (time2 > 1713948058109L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The reset runs later on the handler thread, not in the caller.
     */
    public void sendInit() {
        long start = System.currentTimeMillis();
        Message message = this.handler.obtainMessage(MSG_INIT);
        this.handler.sendMessage(message);
        long time = System.currentTimeMillis() - start;
        if (time > 1713948058109L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The nested object is taken on the caller's thread; strings are extracted from it later, in
     * dispatch.
     */
    public void postJsonList(JSONObject arr) {
        long start = System.currentTimeMillis();
        JSONObject processed = UrlBuilder.getNestedObject(arr);
        Message obtainMessage = this.handler.obtainMessage(MSG_SAVE_LIST, processed);
        this.handler.sendMessage(obtainMessage);
        long time = System.currentTimeMillis() - start;
        if (time > 1713948058109L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Stat is built on the caller's thread, and only the insert is queued.
     */
    public void postStat(String eventName, JSONObject content) {
        long start = System.currentTimeMillis();
        Stat stat = StatHelper.createStat(eventName, content);
        Message obtainMessage = this.handler.obtainMessage(MSG_SAVE_STAT, stat);
        this.handler.sendMessage(obtainMessage);
        long time = System.currentTimeMillis() - start;
        if (time > 1713948058109L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The threshold travels as a boxed Integer in msg.obj, and dispatch reports only when the
     * stored count is nonzero and at least this value.
     */
    public void postFlush(int threshold) {
        long start = System.currentTimeMillis();
        Message message = this.handler.obtainMessage(MSG_FLUSH, Integer.valueOf(threshold));
        this.handler.sendMessage(message);
        long time = System.currentTimeMillis() - start;
        if (time > 1713948058109L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A threshold of 0 reports whenever any row is stored.
     */
    public void flush() {
        long start = System.currentTimeMillis();
        postFlush(0);
        long time = System.currentTimeMillis() - start;
        if (time > 1713948058109L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the rows from getAll and gathers each row's sessionId. It then deletes those ids
     * and returns the same rows for reporting, after calling clearAll first. For example, three
     * rows with ids a, b and c lead to deleteByIds([a, b, c]). If getAll fails, the error is
     * logged and an empty list is returned.
     */
    public List<Stat> collectStats() throws Exception {
        long start = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().clearAll();
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            stats = new ArrayList<>();
            Logger5.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<>();
        // An empty result returns early, so deleteByIds is not called.
        if (stats.isEmpty()) {
            long time = System.currentTimeMillis() - start;
            if (time > 1713948058109L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().deleteByIds(sessionIds);
        long time2 = System.currentTimeMillis() - start;
        if (time2 > 1713948058109L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }
}
