/*
 * Keeps a process-wide counter and a requested flag, seeded from an MMKV store when the singleton
 * is first built and written back on each change. sendRequest sets the flag before reporting a
 * JSON payload through EventReporter5. The success callback stores true in memory and in MMKV,
 * while the error callback clears only the in-memory flag, so a later sendRequest can try again.
 * Each method except the constructor measures its own elapsed time and prints it with a decoded
 * suffix when it passes the threshold constant.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计数器与请求状态的缓存数据
 */
public final class CounterCache {
    /** 在MMKV中，counter 的key */
    private final static String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 在MMKV中，request 的key */
    private final static String requestedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 计数器 */
    private final AtomicLong counter = new AtomicLong(0);
    /** 是否已经进行过request了 */
    private final AtomicBoolean requested = new AtomicBoolean(false);

    /**
     * The JVM initializes this holder class once, on first access, so the constructor and its
     * store reads run a single time even when threads race.
     */
    public static class InstanceHolder {
        private static final CounterCache instance = new CounterCache();

        private InstanceHolder() {
        }

        public static CounterCache getInstance() {
            long start = System.currentTimeMillis();
            CounterCache result = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 获取单例
     *
     * @return CounterCache 单例
     */
    public static CounterCache getInstance() {
        long start = System.currentTimeMillis();
        // The first call here triggers holder initialization and thus construction.
        CounterCache result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private CounterCache() {
        final MMKV store = MmkvOpener.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing keys fall back to the defaults given: 0 for the counter and false for the flag.
        counter.set(store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        requested.set(store.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * 获取计数器的值
     *
     * @return long 计数器的值
     */
    public long getCounter() {
        long start = System.currentTimeMillis();
        // The log line concatenates the AtomicLong, which renders its value at that moment.
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long value = counter.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 是否已经进行过request了？
     *
     * @return boolean 是否已经进行过request了？
     */
    public boolean isRequested() {
        long start = System.currentTimeMillis();
        boolean value = requested.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 发送request请求
     */
    public void sendRequest() {
        long start = System.currentTimeMillis();
        // There is only one instance, so this reads the same flag as this.requested.
        if (!getInstance().isRequested()) {
            // 没请求过，就发起请求
            requested.set(true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } catch (JSONException e) {
                // JSONException is checked, so it is wrapped in an unchecked exception to leave
                // the signature unchanged; the timing check runs before the rethrow.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058483L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
            // On success, setRequested(true) also persists the flag. On a VolleyError,
            // onRequestError clears it in memory.
            EventReporter5.getInstance().reportWithCallback(jsonObject, response -> {
                long responseStart = System.currentTimeMillis();
                // 将requested设置为true
                getInstance().setRequested(true);
                long responseElapsed = System.currentTimeMillis() - responseStart;
                if (responseElapsed > 1713948058483L) {
                    System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                onRequestError(error);
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRequestError(VolleyError error) {
        long start = System.currentTimeMillis();
        // 将requested设置为false
        requested.set(false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是否已经进行过request了
     *
     * @param request 是否已经进行过request了
     */
    public void setRequested(boolean request) {
        long start = System.currentTimeMillis();
        // Memory is updated before the store, so readers in this process see the new value even
        // while the write is pending.
        requested.set(request);
        // The store is opened again on every call rather than kept in a field.
        final MMKV store = MmkvOpener.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.encode(requestedKey, request);
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 递增计数器
     */
    public void incrementCounter() {
        long start = System.currentTimeMillis();
        // incrementAndGet is atomic and returns the new value. For example, a counter at 4 becomes
        // 5, and 5 is what gets persisted and logged rather than a second read.
        long inc = counter.incrementAndGet();
        final MMKV store = MmkvOpener.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The value is written under counterKey.
        store.encode(counterKey, inc);
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + inc);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
