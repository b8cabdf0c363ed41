/*
 * Creates and shares Volley request queues and the executors behind background work.
 * getDefaultQueue and getCachedQueue each lazily build one queue under the class lock, backed by a
 * HurlStack network and a DiskBasedCache in a subdirectory of the app cache dir. The default queue
 * hands response delivery to serialExecutor. SerialExecutor runs submitted tasks one after another
 * by passing each to the ThreadPoolExecutor returned by getExecutor, and a finished task triggers
 * the next. The pool size follows the processor count, and its work queue is bounded at 128.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpClient {
    /**
     * Starting value of the thread-name counter, so the first pool thread gets suffix 1.
     */
    private static final int singleValue = 1;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * On a 4-core device the core size is 5 and the maximum is 9 threads.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    /**
     * Names each new pool thread with a decoded prefix followed by an increasing counter value.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        // The counter is atomic because the pool can create threads from whichever caller submits
        // work.
        private final AtomicInteger counter = new AtomicInteger(singleValue);

        public Thread newThread(java.lang.Runnable runnable) {
            long unixTimeStampstart = System.currentTimeMillis();
            Thread t = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
            long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
            double MethodTimeThreshold = 1713948058751.0;
            long MethodTimeThresholdint = (long)MethodTimeThreshold;
            if(unixTimeStampend > (MethodTimeThresholdint)) {
                System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return t;
        }
    };

    /**
     * ThreadPoolExecutor starts threads beyond CORE_POOL_SIZE only after this queue holds 128
     * tasks. Once MAX_POOL_SIZE threads are busy and the queue is full, the default AbortPolicy
     * throws RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);

    /**
     * Each queue is a lazily created singleton, read and assigned only inside its synchronized
     * getter.
     */
    private static RequestQueue defaultQueue;
    private static RequestQueue cachedQueue;

    /**
     * Response deliveries from queues built by createRequestQueue run through this executor, one
     * after another on pool threads.
     */
    public static final Executor serialExecutor = new SerialExecutor();

    /**
     * After 1 second idle, threads above the core size are stopped.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1,
             TimeUnit.SECONDS,
            workQueue,
            threadFactory
    );

    /**
     * Number of network dispatcher threads for the default queue.
     */
    private static int defaultPoolSize = 3;

    private HttpClient() {}

    /**
     * Every call builds and starts a new queue, and the caller owns it. The cached getDefaultQueue
     * goes through here only once. Because delivery uses ExecutorDelivery over serialExecutor,
     * response callbacks run in order on pool threads rather than the main thread.
     */
    public static RequestQueue createRequestQueue(Context context, int poolSize) {
        long unixTimeStampstart = System.currentTimeMillis();
        File cacheFile = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HurlStack stack = new HurlStack();
        // The cast picks the BasicNetwork constructor that takes a BaseHttpStack.
        BasicNetwork network = new BasicNetwork((BaseHttpStack) stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheFile), network, poolSize,
                new ExecutorDelivery(serialExecutor));
        // start() launches the cache and network dispatcher threads, so the returned queue accepts
        // requests immediately.
        queue.start();

        long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
        double MethodTimeThreshold = 1713948058752.0;
        long MethodTimeThresholdint = (long)MethodTimeThreshold;
        if(unixTimeStampend > (MethodTimeThresholdint)) {
            System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return queue;
    }

    private static RequestQueue createCachedQueue(Context context) {
        long unixTimeStampstart = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The thread count is clamped between 4 and 6. With 1 core, MAX_POOL_SIZE is 3, which is
        // raised to 4. With 4 cores, it is 9, which is capped at 6. No delivery is passed, so
        // Volley's default delivery to the main thread applies.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();

        long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
        double MethodTimeThreshold = 1713948058752.0;
        long MethodTimeThresholdint = (long)MethodTimeThreshold;
        if(unixTimeStampend > (MethodTimeThresholdint)) {
            System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return queue;
    }

    /**
     * Synchronization ensures concurrent first calls build only one queue. Only the first caller's
     * context is used, and later calls ignore their argument.
     */
    public synchronized static RequestQueue getCachedQueue(Context context) {
        long unixTimeStampstart = System.currentTimeMillis();
        if (cachedQueue == null) {
            cachedQueue = createCachedQueue(context);
        }

        RequestQueue queue = cachedQueue;
        long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
        double MethodTimeThreshold = 1713948058752.0;
        long MethodTimeThresholdint = (long)MethodTimeThreshold;
        if(unixTimeStampend > (MethodTimeThresholdint)) {
            System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Uses the same lazy pattern as getCachedQueue, with defaultPoolSize (3) dispatcher threads
     * and delivery through serialExecutor.
     */
    public synchronized static RequestQueue getDefaultQueue(Context context) {
        long unixTimeStampstart = System.currentTimeMillis();
        if (defaultQueue == null) {
            defaultQueue = createRequestQueue(context, defaultPoolSize);
        }

        RequestQueue queue = defaultQueue;
        long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
        double MethodTimeThreshold = 1713948058752.0;
        long MethodTimeThresholdint = (long)MethodTimeThreshold;
        if(unixTimeStampend > (MethodTimeThresholdint)) {
            System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Every caller gets the same pool, so rejection under load affects all of them.
     */
    public static Executor getExecutor() {
        long unixTimeStampstart = System.currentTimeMillis();
        Executor executor = threadPoolExecutor;
        long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
        double MethodTimeThreshold = 1713948058752.0;
        long MethodTimeThresholdint = (long)MethodTimeThreshold;
        if(unixTimeStampend > (MethodTimeThresholdint)) {
            System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    // Deletes the file if it exists, otherwise creates it.
    private static void recreateFile(final File dir) {
        long unixTimeStampstart = System.currentTimeMillis();
        // The file work is handed as a lambda to ThreadDispatcher.executeAsync instead of running
        // inline in this method.
        ThreadDispatcher.executeAsync(() -> {
            long unixTimeStampstart2 = System.currentTimeMillis();
            File file = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (file.exists()) {
                file.delete();
            } else {
                try {
                    // A failure to create the file is printed and otherwise ignored.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long unixTimeStampend2 = (System.currentTimeMillis() - unixTimeStampstart2);
            double MethodTimeThreshold2 = 1713948058752.0;
            long MethodTimeThresholdint2 = (long)MethodTimeThreshold2;
            if(unixTimeStampend2 > (MethodTimeThresholdint2)) {
                System.out.println(unixTimeStampend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
        double MethodTimeThresholdint = 1713948058752.0;
        long MethodTimeThresholdint2 = (long)MethodTimeThresholdint;
        if(unixTimeStampend > (MethodTimeThresholdint2)) {
            System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Runs queued tasks one after another on the shared thread pool.
    public static class SerialExecutor implements Executor {

        /**
         * Holds wrapped tasks waiting to run. Both fields are changed only inside the synchronized
         * execute and scheduleNext.
         */
        public final ArrayDeque<Runnable> pendingTasks = new ArrayDeque<>();
        /**
         * This is the task most recently handed to the pool. It is null when nothing is queued,
         * which tells execute to restart the chain.
         */
        public Runnable activeTask;

        private SerialExecutor() {}

        @Override
        public synchronized void execute(final Runnable command) {
            long unixTimeStampstart = System.currentTimeMillis();
            pendingTasks.offer(new Runnable() {
                public void run() {
                    long unixTimeStampstart2 = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                        long unixTimeStampend2 = (System.currentTimeMillis() - unixTimeStampstart2);
                        double MethodTimeThreshold2 = 1713948058752.0;
                        long MethodTimeThresholdint2 = (long)MethodTimeThreshold2;
                        if(unixTimeStampend2 > (MethodTimeThresholdint2)) {
                            System.out.println(unixTimeStampend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Dispatch starts here only when idle. Otherwise the running task's finally block
            // picks up the new entry, so tasks run one at a time in submission order.
            if (activeTask == null) {
                scheduleNext();
            }

            long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
            double MethodTimeThreshold = 1713948058752.0;
            long MethodTimeThresholdint = (long)MethodTimeThreshold;
            if(unixTimeStampend > (MethodTimeThresholdint)) {
                System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long unixTimeStampstart = System.currentTimeMillis();
            // When the deque is empty, poll returns null and activeTask becomes null, marking the
            // executor idle.
            if ((activeTask = pendingTasks.poll()) != null) {
                // A RejectedExecutionException from the bounded pool propagates to the caller of
                // execute or to the finishing task.
                getExecutor().execute(activeTask);
            }

            long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
            double MethodTimeThreshold = 1713948058752.0;
            long MethodTimeThresholdint = (long)MethodTimeThreshold;
            if(unixTimeStampend > (MethodTimeThresholdint)) {
                System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
