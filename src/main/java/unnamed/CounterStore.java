/*
 * Keeps a counter persisted in an MMKV store and reports it through AdCallback2. The constructor
 * restores the saved count, or 0 when none is stored. Each load with a non-null loader increments
 * the count, writes it back and hands the new value to the callback as a string; run does nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CounterStore implements AdCallback2 {

    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final MMKV store = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private int count;

    public CounterStore() {
        count = store.getInt(COUNT_KEY, 0);
    }

    @Override
    public int getKey() {
        return 10030;
    }

    @Override
    public void run(DecimalCallback callback) {
    }

    @Override
    public synchronized void load(AdLoader loader, DecimalCallback callback) {
        if (loader == null) {
            return;
        }
        // Because load is synchronized, the increment and the write stay paired: two loads
        // starting from 5 give 6 and then 7, never 6 twice.
        count++;
        store.encode(COUNT_KEY, count);
        callback.onResult(String.valueOf(count));
    }
}
