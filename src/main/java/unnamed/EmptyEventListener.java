/*
 * Implements each AnalyticsCallback method shown as a no-op. Every method ignores its arguments
 * and only times its own empty body against a fixed threshold before returning. An instance can be
 * supplied wherever an AnalyticsCallback is required but no analytics handling is wanted.
 */
package unnamed;

import java.util.Map;

public class EmptyEventListener implements AnalyticsCallback {
    /**
     * The purchase data map is discarded, and nothing is recorded or forwarded.
     */
    @Override
    public void onPurchase(Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Page-view data is ignored in the same way as every other event here.
     */
    @Override
    public void onPageView(Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The event code, params string and data map are all ignored, and no error is logged or
     * rethrown.
     */
    @Override
    public void onError(int event, String params, Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The lifecycle callbacks for start, stop, resume and pause all do nothing with their data.
     */
    @Override
    public void onStart(Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop(Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume(Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause(Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Show, click and close interactions are ignored as well, so none of these callbacks reaches
     * any other component.
     */
    @Override
    public void onShow(Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClick(Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClose(Map<String, Object> data) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
