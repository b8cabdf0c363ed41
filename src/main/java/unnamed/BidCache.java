/*
 * Keeps one bid record per integer key in memory and mirrors the whole set as a JSON string in an
 * MMKV store. The lazily created singleton loads that string once when it is built. Every change
 * rewrites the full map on a background thread. saveBid stores a record only if it beats the
 * stored one. markShowed flags a stored record whose source session matches. buildReportMap turns
 * a live record into string fields for a report and evicts a record once it has expired.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidCache {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String RESERVED_KEY;

    /**
     * Storage key under which the JSON of the whole record map is kept.
     */
    private static final String KEY_BID_RECORDS;

    /**
     * A concurrent skip-list map keeps keys sorted, and its weakly consistent iteration lets the
     * background save serialise it while callers keep changing it, without a
     * ConcurrentModificationException.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap();


    private final MMKV storage = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * The instance is built when this holder class is first initialised, and JVM class
     * initialisation runs that once, even under concurrent first calls.
     */
    public static final class InstanceHolder {

        private static final BidCache INSTANCE = new BidCache();

        private InstanceHolder() {
        }

        public static BidCache getInstance() {
            long cur = System.currentTimeMillis();
            BidCache res = INSTANCE;
            long time = System.currentTimeMillis() - cur;
            if (time > 1713948058519L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    /**
     * The first call builds the cache, so it reads storage synchronously on the calling thread.
     */
    public static BidCache getInstance() {
        long cur = System.currentTimeMillis();
        BidCache res = InstanceHolder.getInstance();
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058519L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Loading here means records persisted earlier are visible before any saveBid or
     * buildReportMap call.
     */
    private BidCache() {
        loadFromStorage();
    }

    // Records older than one day are treated as expired.
    private boolean isExpired(BidRecordBean bidRecordBean) {
        long cur = System.currentTimeMillis();
        // requestTime must be in epoch milliseconds; 86400000 is 24 × 60 × 60 × 1000. A record
        // requested 86,401,000 ms ago is expired, and one requested exactly 86,400,000 ms ago is
        // not.
        boolean res = System.currentTimeMillis() - bidRecordBean.requestTime > 86400000;
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058519L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    private void loadFromStorage() {
        long cur = System.currentTimeMillis();
        // A missing key yields the empty default, so nothing is parsed and the map stays empty.
        String string = this.storage.decodeString(KEY_BID_RECORDS, "");
        if (!TextUtils.isEmpty(string)) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
            // The TypeReference keeps the generic types, so JSON object keys come back as Integer
            // keys and values as BidRecordBean. Expired records are loaded too; they are dropped
            // only by buildReportMap or overwritten by saveBid.
            Map parseObject = JSON.parseObject(string, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (parseObject != null && !parseObject.isEmpty()) {
                this.bidRecords.putAll(parseObject);
            }
        }
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058519L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveToStorage() {
        long cur = System.currentTimeMillis();
        // Serialises every record, expired ones included, and replaces the previously stored
        // string under the same key.
        String jSONString = JSON.toJSONString(this.bidRecords);
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONString);
        this.storage.encode(KEY_BID_RECORDS, jSONString);
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058519L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveAsync() {
        long cur = System.currentTimeMillis();
        // Callers return before the write happens, so a crash right after a change can lose it.
        ThreadDispatcher.executeAsync(() -> saveToStorage());
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058519L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isCacheAvailable() {
        long cur = System.currentTimeMillis();
        boolean res = AdLoaderManager.getAdapter(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058519L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The record changes only if it exists for recordKey and its sourceSessionId equals the given
     * one; a null sourceSessionId never matches. sessionId is only logged. Expiry is not checked
     * here.
     */
    public void markShowed(String sessionId, String sourceSessionId, int recordKey) {
        long cur = System.currentTimeMillis();
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + recordKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        BidRecordBean bidRecordBean = this.bidRecords.get(Integer.valueOf(recordKey));
        if (!(bidRecordBean == null || sourceSessionId == null || !sourceSessionId.equals(bidRecordBean.sourceSessionId))) {
            // The stored bean is changed in place, so the next save and any later buildReportMap
            // see the flag.
            bidRecordBean.isShowed = true;
            saveAsync();
        }
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058519L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no record exists for recordKey, or when it has expired; in that case it is
     * also removed and a save is scheduled. Reporting does not remove a live record.
     */
    public ArrayMap<String, String> buildReportMap(int recordKey, boolean isWin) {
        ArrayMap<String, String> arrayMap;
        long cur = System.currentTimeMillis();
        BidRecordBean bidRecordBean = this.bidRecords.get(Integer.valueOf(recordKey));
        if (bidRecordBean != null) {
            if (!isExpired(bidRecordBean)) {
                arrayMap = new ArrayMap<>();
                // sourceType is compared with four fixed values, each setting its own field value;
                // any other type, or null, falls to the last branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                double ecpm = bidRecordBean.ecpm;
                // The price is (ecpm plus the configured ceil rate) times 100, truncated to an
                // int. For example, ecpm 1.234 with ceil rate 0.05 gives 128.4, reported as "128".
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ((int) ((ecpm + AdConfigManager.getInstance().getCeilRate().doubleValue()) * 100.0d)));
                // The win flag and the stored shown flag are each mapped to one of two fixed
                // strings.
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isWin ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                this.bidRecords.remove(Integer.valueOf(recordKey));
                saveAsync();
                arrayMap = null;
            }
        } else {
            arrayMap = null;
        }
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058519L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayMap;
    }

    /**
     * isBidding is only logged and is not stored in the record.
     */
    public void saveBid(boolean isBidding, String sessionId, String sourceSessionId, String sourceId, String sourceType, int recordKey, double ecpm, String placementId, boolean isPreload, long requestTime) {
        long cur = System.currentTimeMillis();
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + recordKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidding + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPreload + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // Without a source session id or a source type nothing is stored.
        if (sourceSessionId == null || sourceType == null) {
            long time = System.currentTimeMillis() - cur;
            if (time > 1713948058519L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        BidRecordBean bidRecordBean = this.bidRecords.get(Integer.valueOf(recordKey));
        // Checks isEnabled first, so the record is serialised only when logging is on.
        if (bidRecordBean != null && Logger5.isEnabled()) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecordBean));
        }
        // Replaces the stored record when there is none, it has expired, it belongs to another
        // session, or the new ecpm is strictly higher. With a stored ecpm of 2.0 in the same
        // session, 2.5 replaces it, while 2.0 or 1.5 keeps it. sessionId is dereferenced when a
        // record exists, so it must be non-null then.
        if (bidRecordBean == null || isExpired(bidRecordBean) || !sessionId.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < ecpm) {
            this.bidRecords.put(Integer.valueOf(recordKey), new BidRecordBean(sessionId, sourceSessionId, sourceId, sourceType, recordKey, ecpm, placementId, isPreload, requestTime));
            saveAsync();
        }
        long time2 = System.currentTimeMillis() - cur;
        if (time2 > 1713948058519L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static {
        RESERVED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_BID_RECORDS = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
