package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SampledEventFilter implements StatsReporter {
    private final Random random = new Random();
    private int sampleRate;
    private List<String> positions = new ArrayList<>();

    public void setConfig(int sampleRate, List<String> positions) {
        this.sampleRate = sampleRate;
        this.positions = positions != null ? positions : new ArrayList<>();
    }

    @Override
    public void reportEvent(String appId, String placementId, String eventType, int deviceInfo, String data) {
    }

    @Override
    public void reportError(String tag, String message, String stackTrace) {
    }

    @Override
    public int reportStatus(String position, String status, String level, boolean bypass, boolean isError) {
        if (bypass || sampleRate <= 0 || sampleRate >= 100 || !positions.contains(position)) {
            return 0;
        }
        return random.nextInt(100) < sampleRate ? 0 : 7;
    }
}
