/*
 * Declares a reporting interface whose implementations receive completion, pending and limit-check
 * calls, with a shared TAG built by StringDecoder.
 */
package unnamed;

public interface StatsReporter {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void markCompleted(String appId, String placementId, String eventType, int deviceInfo, String data);

    void markPending(String tag, String message, String stackTrace);

    int checkLimit(String tag, String status, String level, boolean isDebug, boolean isError);

}
