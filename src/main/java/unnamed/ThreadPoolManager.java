/*
 * Provides one process-wide ThreadPoolManager that lazily creates a single ThreadPool sized from
 * the CPU count reported by DeviceUtils. That ThreadPool in turn creates its ThreadPoolExecutor
 * only on the first execute call. The manager and the pool are both created with double-checked
 * locking on volatile fields, so concurrent first calls still build only one of each. Every thread
 * that executor starts comes from the shared static factory, which names it with a fixed prefix
 * and a running number.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance = null;
    /**
     * Static and shared; its counter starts at 1, so successive threads get the suffixes 1, 2, 3
     * and so on, with no reuse of numbers after a thread ends.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long startTime = System.currentTimeMillis();

            Thread o = new Thread(r, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + counter.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return o;
        }
    };
    /**
     * A zero-length array serves only as the monitor that guards creation of the executor.
     */
    private final Byte[] lock = new Byte[0];
    /**
     * Volatile so that a thread skipping the lock in getExecutor sees a fully built ThreadPool,
     * never a partly built one.
     */
    private volatile ThreadPool executor;

    private ThreadPoolManager() {
    }

    /**
     * 单例对象实例
     *
     * @return ThreadPoolManager instance
     */
    public static ThreadPoolManager getInstance() {
        long startTime = System.currentTimeMillis();

        // The outer null test skips the lock after the first creation, and the inner test stops a
        // thread that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        ThreadPoolManager var = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();

        ThreadFactory var = threadFactory;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public ThreadPool getExecutor() {
        long startTime = System.currentTimeMillis();

        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int cpuCount = DeviceUtils.getCpuCount();
                    // Worked sizing: with 4 CPUs the pool keeps 5 core threads, can grow to 9, and
                    // lets idle threads beyond the core count end after 30,000 ms.
                    executor = new ThreadPool(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000);
                }
            }
        }
        ThreadPool var = executor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public static class ThreadPool {
        /**
         * Null until the first execute, which is why remove checks it before use.
         */
        private volatile ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * execute
         *
         * @param r runnable
         */
        public synchronized void execute(Runnable r) {
            long startTime = System.currentTimeMillis();

            // Extra threads beyond the core count start only once the queue of 128 waiting tasks
            // is full. When the queue and maxPoolSize are both full, DiscardOldestPolicy drops the
            // oldest waiting task to admit the new one, so submitting a task does not throw
            // because the pool is saturated.
            if (executor == null) {
                executor = new ThreadPoolExecutor(corePoolSize,
                        maxPoolSize,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128),
                        getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(r);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable r) {
            long startTime = System.currentTimeMillis();

            // Only tasks still waiting in the queue can be removed; a task that is running or done
            // is unaffected. A null task, or an executor that is not yet created, shut down or
            // terminated, turns the call into a no-op.
            if (r != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(r);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
