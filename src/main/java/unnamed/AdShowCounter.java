/*
 * Counts loads of ad types 6 and 4, reporting each new total to the given callback and writing it
 * to a key-value store. The constructor opens the store through ProcessKvStore and seeds the
 * counter from a stored integer. load then increments, reports and saves under a write lock, so
 * concurrent loads do not lose increments.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告展示计数器，加载器状态为 6 或 4 时计数并持久化
 */
public class AdShowCounter implements AdCallback2
{
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is ever taken, in load, where it serializes the increment, the callback
     * and the save.
     */
    private final ReadWriteLock lock;
    private final MMKV store;

    /**
     * 广告展示计数器
     */
    private int count;

    public AdShowCounter()
    {
        this.lock = new ReentrantReadWriteLock();
        this.store = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing entry yields 0, so a fresh store starts counting from zero.
        this.count = this.store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void run(DecimalCallback decimalCallback)
    {
        long $time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058514L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void load(AdLoader adLoader, DecimalCallback callback)
    {
        long $time = System.currentTimeMillis();
        if (adLoader == null)
        {
            // 广告加载器为空，直接返回
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058514L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Other ad types return without touching the lock. Example: with a count of 3, a type-4
        // loader makes the count 4, the callback receives "4", and 4 is saved.
        int state = adLoader.getAdType();
        if (state == 6 || state == 4)
        {
            lock.writeLock().lock();
            try
            {
                // count is an int, so past Integer.MAX_VALUE it wraps to a negative number.
                count += 1;
                Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdName());
                Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The callback runs while the write lock is held and before the save, and it must
                // be non-null here. If it throws, the catch releases the lock and rethrows,
                // leaving the in-memory count incremented but not saved.
                callback.onResult(String.valueOf(count));
                this.store.encode(COUNT_KEY, count);
            }
            catch (Throwable e)
            {
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - $time;
                if (elapsed > 1713948058514L)
                {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058514L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getKey()
    {
        long $time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058514L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }

}
