/*
 * Gives access to MMKV stores, making sure MMKV.initialize has run once per process before any
 * store is opened.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvManager {

    private static final MmkvManager INSTANCE = new MmkvManager();

    private volatile boolean initialized;

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public static MMKV getDefault() {
        INSTANCE.init();
        return MMKV.defaultMMKV();
    }

    /**
     * Synchronized and guarded by a volatile flag, so concurrent first callers initialize only
     * once.
     */
    public synchronized void init() {
        if (!initialized) {
            MMKV.initialize(AppContextHolder.get().getContext());
            initialized = true;
        }
    }

    public MMKV getMmkv(String id) {
        init();
        return MMKV.mmkvWithID(id);
    }

    public MMKV mmkvWithId(String id) {
        return getMmkv(id);
    }
}
