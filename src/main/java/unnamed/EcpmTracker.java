/*
 * Keeps a running count of ad shows, their summed eCPM and a derived ARPU value. The totals are
 * saved as one JSON snapshot in an MMKV store, and the constructor restores them, so they survive
 * restarts. load passes a loader's ad name and eCPM to requestEcpm. requestEcpm drops users
 * created more than a day ago and otherwise routes the eCPM through EcpmTracker2 into recordEcpm.
 * recordEcpm updates the totals under a write lock, reports a changed ARPU through the caller's
 * callback, and rewrites the snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker implements AdCallback2 {

    private static final String ecpmLogTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stored shape of the totals. The JSONField names are the keys in saved JSON, so renaming them
     * stops earlier snapshots from being read back.
     */
    public static class EcpmSnapshot {

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private EcpmSnapshot() {
        }

        /**
         * Copies the values into a snapshot and returns its JSON text. The BigDecimal totals are
         * passed as strings, so their exact digits are kept.
         */
        public static String serialize(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long createStart = System.currentTimeMillis();
            EcpmSnapshot snapshot = new EcpmSnapshot();
            snapshot.currentAdShowCount = currentAdShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeArpu;
            String json = JSON.toJSONString(snapshot);
            long createEnd = System.currentTimeMillis();
            long createCost = createEnd - createStart;
            if (createCost > 1713948058511L) {
                System.out.println(createCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    /**
     * Guards showCount and both totals, which recordEcpm changes together and must stay consistent
     * with the saved snapshot.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV mmkv = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private BigDecimal accumulativeEcpm;

    private BigDecimal accumulativeArpu;

    private int showCount = 0;

    /**
     * Restores the totals when stored JSON is present and parses. Any total still null afterwards
     * starts at zero, so recordEcpm can always add to it.
     */
    public EcpmTracker() {
        String data = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(data)) {
            EcpmSnapshot snapshot = JSON.parseObject(data, EcpmSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.currentAdShowCount;
                accumulativeEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(snapshot.accumulativeArpu);
            }
        }
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    private void requestEcpm(String adName, double ecpm, AdCallback2.DecimalCallback callback) {
        long requestStart = System.currentTimeMillis();
        // With no UserService registered, the age check is skipped and every eCPM is recorded, but
        // recordEcpm then never calls the callback.
        UserService userService = ModuleRegistry2.get(UserService.class);
        if (userService != null) {
            long installTime = userService.getCreateTime();
            // Only tracked during the first day
            if (System.currentTimeMillis() - installTime > 86400000L) {
                Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long requestEnd = System.currentTimeMillis();
                long requestCost = requestEnd - requestStart;
                if (requestCost > 1713948058511L) {
                    System.out.println(requestCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The raw double goes to EcpmTracker2, and the BigDecimal it hands back is the value
        // actually added to the totals.
        EcpmTracker2.getInstance().dispatchEcpm(ecpm, inputEcpm -> recordEcpm(adName, userService, callback, inputEcpm));
        long requestEnd2 = System.currentTimeMillis();
        long requestCost2 = requestEnd2 - requestStart;
        if (requestCost2 > 1713948058511L) {
            System.out.println(requestCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs once per dispatched value. All reads and writes of the totals, and the store write,
     * happen inside the write lock, so the saved snapshot matches memory.
     */
    private void recordEcpm(String adName, UserService userService, AdCallback2.DecimalCallback callback, BigDecimal inputEcpm) {
        long recordStart = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName);
            Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + inputEcpm);
            Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            showCount++;
            accumulativeEcpm = accumulativeEcpm.add(inputEcpm);
            Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            BigDecimal hundred = BigDecimal.valueOf(100);
            BigDecimal thousand = BigDecimal.valueOf(1000);
            // ARPU is the summed eCPM times 100 divided by 1000, kept to three decimals and
            // rounded away from zero. For example, a sum of 12.345 gives 1234.5 / 1000 = 1.2345,
            // stored as 1.235.
            BigDecimal arpu = accumulativeEcpm.multiply(hundred).divide(thousand, 3, RoundingMode.UP);
            Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            if (userService != null) {
                long installTime = userService.getCreateTime();
                // Age is checked again at record time. Past 24 hours the callback is skipped, but
                // the totals are still updated and saved.
                if (System.currentTimeMillis() - installTime > 86400000L) {
                    Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Fires only when the rounded ARPU differs from the previous one, so a small
                    // eCPM that leaves the three-decimal value unchanged reports nothing.
                    if (arpu.compareTo(accumulativeArpu) != 0) {
                        Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(arpu.toString());
                        }
                    }
                }
            }
            Logger5.debug(ecpmLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Becomes the baseline for the next comparison, including when no callback was made.
            accumulativeArpu = arpu;
            String snapshotJson = EcpmSnapshot.serialize(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            mmkv.encode(statsKey, snapshotJson);
        } finally {
            lock.writeLock().unlock();
            long recordEnd = System.currentTimeMillis();
            long recordCost = recordEnd - recordStart;
            if (recordCost > 1713948058512L) {
                System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public int getKey() {
        long priorityStart = System.currentTimeMillis();
        long priorityCost = System.currentTimeMillis() - priorityStart;
        if (priorityCost > 1713948058511L) {
            System.out.println(priorityCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    @Override
    public void load(AdLoader loader, DecimalCallback callback) {
        long reportStart = System.currentTimeMillis();
        requestEcpm(loader.getAdName(), loader.getEcpm(), callback);
        long reportEnd = System.currentTimeMillis();
        long reportCost = reportEnd - reportStart;
        if (reportCost > 1713948058511L) {
            System.out.println(reportCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run(DecimalCallback callback) {
        long preloadStart = System.currentTimeMillis();
        long preloadCost = System.currentTimeMillis() - preloadStart;
        if (preloadCost > 1713948058511L) {
            System.out.println(preloadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
