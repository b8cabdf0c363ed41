/*
 * Sends a batch of Stat records to a JsonSink as a single JSON payload that StatHelper builds.
 * Each payload also carries the elapsed-realtime moment when this reporter was created.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {
    private final JsonSink reporter;
    /**
     * Read once at construction from the monotonic elapsed-realtime clock, which wall-clock
     * changes do not affect. It is passed unchanged to StatHelper for every batch.
     */
    private final long startTime = SystemClock.elapsedRealtime();

    public StatReporter(JsonSink jsonSink) {
        this.reporter = jsonSink;
    }

    public void reportStats(List<Stat> list) {
        JSONObject buildUploadPayload;
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty list, or a null payload from StatHelper, returns here without calling
        // the sink.
        if (list == null || list.isEmpty() || (buildUploadPayload = StatHelper.buildUploadPayload(list, this.startTime)) == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058110L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.reporter.requestJson(buildUploadPayload);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
