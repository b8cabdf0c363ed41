/*
 * Answers the AdStrategy check with a feature-enabled flag held in the public static loadedResult.
 * checkStrategy first calls waitForConfig, which either polls the flag for about a second or, when
 * AppSettings reports a setting, fills a still-null flag from cached preferences. It then reports
 * true when the flag is true and otherwise falls back to requestConfig.defaultEnabled.
 */
package unnamed;

public class ConfigLoader implements AdStrategy {
    public static Boolean loadedResult = null;

    /**
     * wait config loaded
     */
    public void waitForConfig() {
        if (!AppSettings.getInstance().hasSetting()) {
            int delayCount = 0;
            // Polls up to 20 times with a 50 ms sleep, so it blocks the calling thread for at most
            // about one second. It stops early once loadedResult becomes non-null and may leave it
            // null.
            while (loadedResult == null && delayCount < 20) {
                try {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    String computerMsg = StringCipher.decrypt(new byte[]{}, new byte[]{}) + delayCount;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Counted even after an interrupt, so an interrupted wait still ends after 20
                // rounds.
                delayCount++;
            }
        } else {
            if (loadedResult == null) {
                //从缓存中读取
                loadedResult = PrefsHelper.getCachePrefs(AppHelper.getApplication()).getBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
            }
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String computerMsg = StringCipher.decrypt(new byte[]{}, new byte[]{}) + loadedResult;
        }
    }

    @Override
    public void checkStrategy(RequestConfig requestConfig, AdStrategy.ResultCallback loaderListener) {
        waitForConfig();
        // Both null and false take the default path below.
        if (loadedResult != null && loadedResult) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            loaderListener.onResult(true);
        } else {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String computerMsg = StringCipher.decrypt(new byte[]{}, new byte[]{}) + requestConfig.defaultEnabled;
            loaderListener.onResult(requestConfig.defaultEnabled);
        }
    }
}
