/*
 * Opens a named MMKV store through ProcessKvStore.getStore and returns it, printing the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvOpener {
    public static MMKV openStore(String name) {
        long startTime = System.currentTimeMillis();
        MMKV kvStore;
        kvStore = ProcessKvStore.getStore(name);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return kvStore;
    }
}
