/*
 * A process-wide scheduler that fans out a fixed set of six AdCallback2 tasks onto AsyncExecutor.
 * The private constructor fills the task list once; runAll submits startTask for each task, and
 * loadAds submits startLoad with a shared AdLoader. Each task reports a result string through a
 * callback, which is forwarded to ConfigManager.reportErrorCode under that task's key. Every
 * method wraps its work in a try/finally that prints elapsed milliseconds only past a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderScheduler implements AdScheduler {
    /**
     * Lazy holder: the JVM initializes this nested class once, on first use, so the private
     * constructor runs once and the task list is filled before any caller can obtain the instance.
     */
    public static class InstanceHolder {
        private static final AdLoaderScheduler instance = new AdLoaderScheduler();

        private InstanceHolder() {}

        public static AdLoaderScheduler getInstance() {
            long startTime = System.currentTimeMillis();
            try {
                return instance;
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948058512L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Filled only by the constructor and only read afterwards; insertion order is submission
     * order, but because each task runs asynchronously, it does not fix completion order.
     */
    private final List<AdCallback2> tasks = new ArrayList<>();

    /**
     * Runs on an AsyncExecutor thread; the callback may fire later and from any thread, and each
     * result is reported with the key of the task that produced it.
     */
    private void startTask(AdCallback2 adCallback2) {
        long startTime = System.currentTimeMillis();
        try {
            adCallback2.run(new AdCallback2.DecimalCallback() {
                @Override
                public void onResult(String decimal) {
                    long callbackStart = System.currentTimeMillis();
                    ConfigManager.getInstance().reportErrorCode(adCallback2.getKey(), decimal);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1713948058512L) {
                        System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058512L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same flow as startTask, but hands the caller's AdLoader to the task's load method.
     */
    private void startLoad(AdCallback2 adCallback2, AdLoader adObject) {
        long startTime = System.currentTimeMillis();
        try {
            adCallback2.load(adObject, new AdCallback2.DecimalCallback() {
                @Override
                public void onResult(String decimal) {
                    long callbackStart = System.currentTimeMillis();
                    ConfigManager.getInstance().reportErrorCode(adCallback2.getKey(), decimal);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1713948058512L) {
                        System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058512L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the holder, so the first call triggers construction of the single instance.
     */
    public static AdLoaderScheduler getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            return InstanceHolder.getInstance();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058512L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAds(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        try {
            if (adLoader == null) {
                return;
            }

            for (AdCallback2 fill : tasks) {
                AsyncExecutor.executeAsync(() -> startLoad(fill, adLoader));
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058512L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void runAll() {
        long startTime = System.currentTimeMillis();
        try {
            for (AdCallback2 fill : tasks) {
                AsyncExecutor.executeAsync(() -> startTask(fill));
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058512L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * EcpmTracker2 comes from its own getInstance, while the other five are created here; since
     * the scheduler is a singleton, each of those exists once through it.
     */
    private AdLoaderScheduler() {
        tasks.add(EcpmTracker2.getInstance());
        tasks.add(new EcpmTracker());
        tasks.add(new PriceAdLoader());
        tasks.add(new DecimalPriceFetcher());
        tasks.add(new AdShowCounter());
        tasks.add(new CounterStore());
    }
}
