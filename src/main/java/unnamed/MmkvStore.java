/*
 * Keeps a text with the wall-clock time it was saved, plus a separate number, in the default MMKV
 * store. Reads fall back to an empty string or 0.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    private static final String KEY_TEXT = "black_box";
    private static final String KEY_TIME = "black_box_time";
    private static final String KEY_NUMBER = "black_box_wait";

    private static MMKV store() {
        return MmkvManager.getDefault();
    }

    public static void saveTextWithTimestamp(String text) {
        // These are two separate writes, so a reader in between can see the new text with the
        // previous time.
        store().encode(KEY_TEXT, text);
        store().encode(KEY_TIME, System.currentTimeMillis());
    }

    public static String getText() {
        return store().decodeString(KEY_TEXT, "");
    }

    public static long getTimestamp() {
        return store().decodeLong(KEY_TIME, 0L);
    }

    public static long getNumber() {
        return store().decodeLong(KEY_NUMBER, 0L);
    }

    public static void setNumber(long value) {
        store().encode(KEY_NUMBER, value);
    }
}
