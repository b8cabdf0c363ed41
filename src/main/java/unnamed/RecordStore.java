/*
 * Keeps a list of AdInfo3 records as one JSON array string in an MMKV store, newest first.
 * addRecordAsync runs a full read, prepend and write on AsyncExecutor. The single instance is
 * created lazily through a holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RecordStore {

    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RECORDS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private RecordStore() {
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The JVM initializes Holder only on first use, which makes creating the instance lazy and
     * thread-safe without locking.
     */
    public static class Holder {
        private static final RecordStore instance = new RecordStore();

        private Holder() {
        }

        public static RecordStore getInstance() {
            return instance;
        }
    }

    public static RecordStore getInstance() {
        return Holder.getInstance();
    }


    /**
     * Returns null when the store is unavailable, the stored value is empty, or parsing fails;
     * addEntry treats null as an empty list.
     */
    private static List<AdInfo3> loadEntries() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_ID);
        if (mmkv != null) {
            try {
                String value = mmkv.decodeString(RECORDS_KEY, "");
                if (!TextUtils.isEmpty(value)) {
                    return JSON.parseArray(value, AdInfo3.class);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    private static void saveEntries(List<AdInfo3> entries) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_ID);
        // When the store cannot be opened, the write is skipped silently.
        if (mmkv == null) {
            return;
        }
        mmkv.encode(RECORDS_KEY, JSON.toJSONString(entries));
    }

    private static void addEntry(AdInfo3 adInfo) {
        List<AdInfo3> entries = loadEntries();
        if (entries == null) {
            entries = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest first: adding C to [A, B] stores [C, A, B].
        entries.add(0, adInfo);
        saveEntries(entries);
    }

    public void addRecordAsync(final AdInfo3 adInfo) {
        AsyncExecutor.getInstance().execute(() -> addEntry(adInfo));
    }

}
