/*
 * Accumulates eCPM values reported by ad loaders into a running show count, eCPM total and derived
 * ARPU, and persists them to an MMKV store so they survive restarts. load passes the loader's id
 * and eCPM to recordEcpm and then dispatchEcpm, which converts the double to BigDecimal and
 * synchronously calls recordRevenue. recordRevenue updates the totals under the write lock, clears
 * them when the saved date differs from the current formatted date, and writes a JSON
 * StateSnapshot back to the store. The single instance comes from InstanceHolder, whose
 * construction reloads the last snapshot. The callback receives the new ARPU string only when the
 * first-show-date check passes and ARPU has changed.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker2 implements AdCallback2 {
    /**
     * Public entry that only delegates to the private constructor; InstanceHolder calls it with
     * null, and the marker argument is never read.
     */
    public EcpmTracker2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String ecpmKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String lastShowDateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String stateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * recordRevenue takes the write lock, so concurrent loads cannot interleave its read, add and
     * persist sequence on the totals below.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
            new byte[]{}), Locale.getDefault());
    private final MMKV store = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * Running totals for the current date string; they are reset together in recordRevenue and
     * restored together from the stored snapshot.
     */
    private int adShowCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;
    /**
     * Formatted date of the last recorded revenue, checked by isToday; null or empty means there
     * is no prior record, which forces a reset.
     */
    private String lastDate;

    private void recordRevenue(String loaderId, DecimalCallback callback, BigDecimal ecpm) {
        long start = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loaderId);
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ecpm);
            // The reset must come before the increment, so the first show on a new date starts
            // from count 1 and an eCPM total equal to this show's value, rather than adding to the
            // previous date's totals.
            if (!isToday(lastDate)) {
                adShowCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adShowCount);
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + accumulativeEcpm.toString());
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + accumulativeArpu.toString());
            adShowCount++;
            accumulativeEcpm = accumulativeEcpm.add(ecpm);
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adShowCount);
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + accumulativeEcpm.toString());
            // ARPU derived from the accumulated eCPM, rounded up to 3 decimals
            BigDecimal arpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + arpu.toString());
            // isFirstShowToday also writes the date on its first-ever call, so this check changes
            // the store even when the callback is null.
            if (isFirstShowToday()) {
                Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Comparing with the previous ARPU suppresses repeat callbacks. For example,
                // totals of 12.34 and then 12.3405 give 1.234 and then 1.23405 rounded up to
                // 1.235, so the second call fires. A total of 0.0015 gives 0.00015, which rounds
                // up to 0.001. compareTo ignores scale, so 1.230 counts as equal to 1.23.
                if (arpu.compareTo(accumulativeArpu) != 0) {
                    Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (callback != null) callback.onResult(arpu.toString());
                }
            } else Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The stored ARPU is updated whether or not the callback fired, so the next comparison
            // is against this show's value.
            accumulativeArpu = arpu;
            // lastDate is taken after the update, so the next isToday check compares against the
            // moment this show was recorded.
            lastDate = dateFormat.format(System.currentTimeMillis());
            String json = StateSnapshot.toJson(adShowCount, accumulativeEcpm.toString(),
                    accumulativeArpu.toString(), lastDate);
            // Persisting inside the lock keeps the stored snapshot consistent with the in-memory
            // totals; the constructor reads it back.
            store.putString(stateKey, json);
        } finally {
            // Unlocking in finally releases the write lock even if logging, formatting or
            // serialization throws. The timing block after it prints only when the elapsed
            // milliseconds exceed the fixed threshold, a pattern repeated in every method here.
            rwLock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long executionTime = end - start;
            if (executionTime > 1713948058510L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Returns the holder's instance; the JVM initializes InstanceHolder, and so runs the
     * constructor and the store load, on the first call.
     */
    public static EcpmTracker2 getInstance() {
        long start = System.currentTimeMillis();
        EcpmTracker2 instance = InstanceHolder.getInstance();
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1713948058510L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * The lambda runs synchronously inside dispatchEcpm, so recordRevenue has finished, and the
     * callback may have fired, before this method returns.
     */
    private void recordEcpm(String loaderId, double ecpm, DecimalCallback callback) {
        long start = System.currentTimeMillis();
        dispatchEcpm(ecpm, (BigDecimal data) -> recordRevenue(loaderId, callback, data));
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1713948058510L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Null or empty dates count as not today, so a fresh install resets its totals on its first
     * record.
     */
    private boolean isToday(String date) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(date)) {
            long end = System.currentTimeMillis();
            long executionTime = end - start;
            if (executionTime > 1713948058510L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        boolean result = date.equals(dateFormat.format(System.currentTimeMillis()));
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1713948058510L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    // The stored date is written only once, on the first call
    private boolean isFirstShowToday() {
        // Later calls only compare, so once a date is stored this returns true only while the
        // current formatted date equals that first stored one.
        long start = System.currentTimeMillis();
        String showDate = this.store.getString(lastShowDateKey, null);
        if (TextUtils.isEmpty(showDate)) {
            this.store.putString(lastShowDateKey, dateFormat.format(System.currentTimeMillis()));
            long end = System.currentTimeMillis();
            long executionTime = end - start;
            if (executionTime > 1713948058510L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        boolean result = showDate.equals(dateFormat.format(System.currentTimeMillis()));
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1713948058510L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the last computed ARPU; before any show, this is the restored snapshot value or
     * zero.
     */
    public BigDecimal getAccumulativeArpu() {
        long start = System.currentTimeMillis();
        BigDecimal result = this.accumulativeArpu;
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1713948058510L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void run(DecimalCallback callback) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1713948058510L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader loader, DecimalCallback callback) {
        long start = System.currentTimeMillis();
        // A null loader returns without recording anything or invoking the callback.
        if (loader == null) {
            long end = System.currentTimeMillis();
            long executionTime = end - start;
            if (executionTime > 1713948058510L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        recordEcpm(loader.getLoaderId(), loader.getEcpm(), callback);
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1713948058510L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the constant 10 regardless of the tracker's state.
     */
    @Override
    public int getKey() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1713948058510L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 10;
    }

    /**
     * BigDecimal.valueOf uses the double's canonical string, so 0.1 becomes exactly 0.1 rather
     * than the long binary expansion that new BigDecimal(double) would give; callback must not be
     * null.
     */
    public void dispatchEcpm(double ecpm, EcpmCallback callback) {
        long start = System.currentTimeMillis();
        callback.onEcpm(BigDecimal.valueOf(ecpm));
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1713948058510L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Restores totals from the stored JSON. If nothing is stored or parsing yields null, the count
     * stays 0 and both decimals fall back to zero, while lastDate stays null so the first record
     * resets.
     */
    private EcpmTracker2() {
        String json = store.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            StateSnapshot snapshot = JSON.parseObject(json, StateSnapshot.class);
            if (snapshot != null) {
                adShowCount = snapshot.adShowCount;
                // The snapshot's eCPM and ARPU strings must be valid decimals, because new
                // BigDecimal(String) throws on null or malformed text.
                accumulativeEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(snapshot.accumulativeArpu);
                // cacheDayArpu carries the saved lastDate, not an ARPU value.
                lastDate = snapshot.cacheDayArpu;
            }
        }
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * The holder class defers construction until first access and relies on JVM class
     * initialization to run the constructor once.
     */
    public static class InstanceHolder {
        private static final EcpmTracker2 instance = new EcpmTracker2(null);

        private InstanceHolder() {
        }

        public static EcpmTracker2 getInstance() {
            long start = System.currentTimeMillis();
            EcpmTracker2 result = instance;
            long end = System.currentTimeMillis();
            long executionTime = end - start;
            if (executionTime > 1713948058509L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Persisted shape of the tracker state. The JSONField names set the stored keys, so renaming
     * these Java fields keeps the format, but changing the annotation names stops older stored
     * snapshots from mapping onto the fields.
     */
    public static class StateSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private StateSnapshot() {
        }

        /**
         * Builds a snapshot from decimals already turned into strings, so the stored text keeps
         * their exact scale, then serializes it with fastjson.
         */
        public static String toJson(int adShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long start = System.currentTimeMillis();
            StateSnapshot snapshot = new StateSnapshot();
            snapshot.adShowCount = adShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeArpu;
            snapshot.cacheDayArpu = cacheDayArpu;
            String result = JSON.toJSONString(snapshot);
            long end = System.currentTimeMillis();
            long executionTime = end - start;
            if (executionTime > 1713948058509L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Receives the converted eCPM from dispatchEcpm; recordEcpm supplies a lambda that forwards it
     * to recordRevenue.
     */
    public interface EcpmCallback {
        void onEcpm(BigDecimal ecpmRevenue);
    }
}
