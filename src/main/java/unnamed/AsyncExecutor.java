/*
 * Keeps one process-wide cached thread pool behind a lazily created singleton and lets callers
 * hand it background tasks. Both getInstance methods return the instance held by InstanceHolder,
 * and executeAsync is a static shortcut that fetches it and submits the task. Submitted tasks run
 * on pool threads, and the caller returns without waiting for them. Nothing in this class shuts
 * the pool down.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步任务执行器
 */
public class AsyncExecutor {

    /**
     * 单例持有者（懒加载）
     */
    public static class InstanceHolder {
        /**
         * JVM class initialization creates this the first time InstanceHolder.getInstance runs,
         * and the JVM makes that one-time creation thread-safe.
         */
        private static final AsyncExecutor INSTANCE = new AsyncExecutor();

        private InstanceHolder() {}

        /**
         * 获取单例实例
         *
         * @return AsyncExecutor单例
         */
        public static AsyncExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            AsyncExecutor instance = INSTANCE;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713948058774L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * A cached pool reuses idle threads, creates new ones without limit when none are free, and
     * drops threads that stay idle for sixty seconds.
     */
    private final ExecutorService executor;

    /**
     * 私有构造，避免外部new
     */
    private AsyncExecutor() {
        // 初始化缓存线程池
        this.executor = Executors.newCachedThreadPool();
    }

    /**
     * 获取单例实例
     *
     * @return AsyncExecutor单例
     */
    public static AsyncExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, so both entry points return the same object.
        AsyncExecutor instance = InstanceHolder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 提交任务到子线程执行
     *
     * @param runnable 任务实现
     */
    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // A null task throws NullPointerException here; exceptions thrown by the task surface on
        // the pool thread, not in the caller.
        executor.execute(runnable);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 快捷调用：直接执行异步任务
     *
     * @param runnable 任务实现
     */
    public static void executeAsync(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Same as getInstance().execute(runnable).
        getInstance().execute(runnable);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
