/*
 * Handles a successful config response by parsing it, reporting it and applying it once a cache
 * load finishes. onResponse casts the result to a JSONObject, and handleResponse parses it into a
 * FullConfig, sets status 200 and reports its label and enabled flag to the ConfigManager. It then
 * starts a CacheLoader load, and the load's callback runs applyConfig. If a strategy is
 * configured, NestedResultCallback records the strategy's verdict and posts NestedStateRunnable
 * through ThreadDispatcher.runOnMainThread to apply it; otherwise the config is applied at once.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigLoadCallback implements Callbacks.SuccessListener {

    /**
     * Reached by the inner classes through the enclosing instance.
     */
    public final ConfigManager manager;

    public ConfigLoadCallback(ConfigManager manager) {
        this.manager = manager;
    }

    /**
     * Inner, not static, so its runnable can reach the outer manager; applyConfig makes a new one
     * for each config it checks.
     */
    public class NestedResultCallback implements AdStrategy.ResultCallback {

        public final FullConfig config;

        public NestedResultCallback(FullConfig config) {
            this.config = config;
        }

        @Override
        public void onResult(boolean result) {
            long t_start = System.currentTimeMillis();
            // The verdict is stored on the config and also handed to the runnable as its own
            // value.
            config.enabledOverride = result;
            ThreadDispatcher.runOnMainThread(new NestedStateRunnable(result));
            long t_end = System.currentTimeMillis();
            if (t_end - t_start > 1713948058542L) {
                System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public class NestedStateRunnable implements Runnable {

            public final boolean result;

            public NestedStateRunnable(boolean result) {
                this.result = result;
            }

            @Override
            public void run() {
                long t_start = System.currentTimeMillis();
                // Gives a definite true or false, unlike the path without a strategy, which passes
                // null.
                ConfigManager.applyLoadedConfigStatic(manager,config, result);
                long t_end = System.currentTimeMillis();
                if (t_end - t_start > 1713948058542L) {
                    System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

    }

    /**
     * A null or empty path leaves enabled as parsed; any non-empty path forces it to true, so a
     * parsed false with path "x" becomes true.
     */
    private void applyConfig(FullConfig config, String path) {
        long t_start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(path)) {
            config.enabled = true;
        }
        // 有外部处理器时交给它判定结果，否则直接更新状态
        if (AppBootstrap.getConfig().getStrategy() != null) {
            // Nothing is applied here; applying waits until the strategy calls onResult.
            AppBootstrap.getConfig().getStrategy().checkStrategy(config, new NestedResultCallback(config));
        } else {
            // A null result marks that no strategy gave a verdict.
            ConfigManager.applyLoadedConfigStatic(manager,config, null);
        }
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948058542L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void handleResponse(JSONObject response) {
        long t_start = System.currentTimeMillis();
        Logger5.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + response);
        final FullConfig config = ConfigJsonParser.parseFullConfig(response);
        // Set before tracking reads it.
        config.statusCode = 200;

        String translate = config.label;
        boolean state = config.enabled;
        // Tracks the parsed flags before the cache path can switch enabled to true.
        ConfigManager.trackConfigStateStatic(manager,StringDecoder.decode(new byte[] {}, new byte[] {}), translate, state, config.statusCode, config.succeeded);
        CacheLoader.getInstance().load(AppBootstrap.getApplication().getApplicationContext(), path -> ConfigLoadCallback.this.applyConfig(config, path));
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948058542L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onResponse(Object obj) {
        long t_start = System.currentTimeMillis();
        // A response that is not a JSONObject throws ClassCastException here.
        handleResponse((JSONObject) obj);
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948058542L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
