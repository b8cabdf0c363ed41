/*
 * A StatsReporter whose checkLimit returns 7 for a random share of calls in configured categories,
 * and 0 otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SampledEventFilter implements StatsReporter {
    private final Random random = new Random();
    private int skipRate;
    private List<String> audience = new ArrayList<>();

    /**
     * A null audience becomes an empty list, so checkLimit can call contains without a null check.
     */
    public void setConfig(int skipRate, List<String> audience) {
        this.skipRate = skipRate;
        this.audience = audience != null ? audience : new ArrayList<>();
    }

    @Override
    public void markCompleted(String appId, String placementId, String eventType, int deviceInfo, String data) {
    }

    @Override
    public void markPending(String tag, String message, String stackTrace) {
    }

    @Override
    public int checkLimit(String category, String status, String level, boolean bypass, boolean isError) {
        // bypass, a skip rate of 0 or less, or a category outside the audience always give 0.
        if (bypass || skipRate <= 0 || !audience.contains(category)) {
            return 0;
        }
        // nextInt(100) yields 0 to 99, so skipRate acts as a percentage: 30 returns 7 on about 30
        // of 100 calls, and 100 or more always returns 7.
        return random.nextInt(100) < skipRate ? 7 : 0;
    }
}
