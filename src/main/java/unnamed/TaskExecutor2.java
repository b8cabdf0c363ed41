/*
 * Provides one shared single-thread executor for background work. The instance lives in a holder
 * class, so it is built on first use. postTask is a static shortcut for getInstance().execute.
 * Tasks run one at a time, in submission order, on one background thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {

    /**
     * With a single worker, a slow or blocking task delays every task queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor2 getInstance() {
    
        long lll = System.currentTimeMillis();
        
        TaskExecutor2 mtaskExecutor2 = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - lll;
        if (elapsed > 1713948058775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mtaskExecutor2;
    }

    public static void postTask(Runnable runnable) {
        long lll = System.currentTimeMillis();
        getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - lll;
        if (elapsed > 1713948058775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable runnable) {
        long lll = System.currentTimeMillis();
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - lll;
        if (elapsed > 1713948058775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class SingletonHolder {
        /**
         * The JVM initializes SingletonHolder once, on first access, so concurrent first calls
         * still get the same instance.
         */
        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        private SingletonHolder() {}

        public static TaskExecutor2 getInstance() {
            long lll = System.currentTimeMillis();
            TaskExecutor2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - lll;
            if (elapsed > 1713948058775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
