/*
 * Receives a strategy verdict for one RequestConfig. onResult records the verdict in
 * enabledOverride and posts StateRunnable, which passes the config and the verdict to
 * ConfigManager.applyStateStatic. The inner runnable reads requestConfig and manager from its
 * enclosing instance, so each callback serves a single request.
 */
package unnamed;

/**
 * 接收判定结果，写入请求配置后在主线程更新状态
 */
public class OuterStateCallback implements AdStrategy.ResultCallback {

    public final RequestConfig requestConfig;
    public final ConfigManager manager;

    public OuterStateCallback(ConfigManager manager,RequestConfig requestConfig) {
        this.manager = manager;
        this.requestConfig = requestConfig;
    }

    @Override
    public void onResult(boolean result) {
        long t_start = System.currentTimeMillis();
        // The verdict is stored on the config and also handed to the runnable as its own value.
        requestConfig.enabledOverride = result;
        ThreadDispatcher.runOnMainThread(new StateRunnable(result));
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948058542L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public class StateRunnable implements Runnable {

        public final boolean result;

        public StateRunnable(boolean result) {
            this.result = result;
        }

        @Override
        public void run() {
            long t_start = System.currentTimeMillis();
            ConfigManager.applyStateStatic(manager,requestConfig, result);
            long t_end = System.currentTimeMillis();
            if (t_end - t_start > 1713948058541L) {
                System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
