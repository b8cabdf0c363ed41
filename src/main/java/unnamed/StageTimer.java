/*
 * Records named moments as SystemClock.elapsedRealtime readings and reports clamped differences
 * between pairs of them. Each record method overwrites one mark field with the current reading,
 * each duration getter subtracts one mark from another and floors the result at zero, and reset
 * clears the marks to 0. A mark of 0 means not recorded: getDeadlineOrIdle tests for it directly,
 * and getDeadlineDuration falls back when the deadline is not later than the sync mark. The fields
 * are plain longs with no synchronization, so one instance should be used from one thread or
 * guarded by the caller.
 */
package unnamed;

import android.os.SystemClock;

public class StageTimer {
    /**
     * Marks hold milliseconds since boot from elapsedRealtime, which keeps counting in deep sleep
     * and ignores wall-clock changes; each mark stays 0 until it is recorded.
     */
    private long startMark;
    private long lapMark;
    private long drainMark;
    private long loadMark;
    private long stopMark;
    private long pauseMark;
    private long resumeMark;
    private long commitMark;
    private long finishMark;
    private long syncMark;
    private long readMark;
    private long saveMark;
    private long closeMark;
    private long deadlineMark;
    private long idleMark;
    /**
     * Only stored and returned by its setter and getter; no duration uses it, and reset leaves it
     * untouched.
     */
    private long timeoutMillis;
    private long openMark;
    private long writeMark;
    private long reservedMark;

    public void recordSyncMark() {
        long methodStart = System.currentTimeMillis();
        // Recording again overwrites the previous sync mark, so only the latest call counts; the
        // same holds for every record method.
        syncMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordDrainMark() {
        long methodStart = System.currentTimeMillis();
        drainMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLapDuration() {
        long methodStart = System.currentTimeMillis();
        // Positive only when the lap is recorded after the start. If the start was never recorded,
        // its mark is 0 and the result is the lap mark itself, the time since boot; for example,
        // lapMark 5000 and startMark 0 give 5000.
        long duration = Math.max(0L,
                lapMark - startMark);
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void recordStartMark() {
        long methodStart = System.currentTimeMillis();
        startMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordStopMark() {
        long methodStart = System.currentTimeMillis();
        stopMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordLoadMark() {
        long methodStart = System.currentTimeMillis();
        loadMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordReadMark() {
        long methodStart = System.currentTimeMillis();
        readMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordOpenMark() {
        long methodStart = System.currentTimeMillis();
        openMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDrainLoadDuration() {
        long methodStart = System.currentTimeMillis();
        // Measures from the load mark to the drain mark, so load must be recorded first; the
        // reverse order yields 0.
        long duration = Math.max(0L,
                drainMark - loadMark);
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public long getOpenWriteDuration() {
        long methodStart = System.currentTimeMillis();
        // The write mark is subtracted from the open mark, so the result is positive only if open
        // is recorded after write; for example, writeMark 2000 and openMark 2300 give 300, while
        // the reverse order gives 0.
        long duration = Math.max(0L,
                openMark - writeMark);
        long l = System.currentTimeMillis() - methodStart;
        if (l > 1713948058756L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void recordLapMark() {
        long methodStart = System.currentTimeMillis();
        lapMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordResumeMark() {
        long methodStart = System.currentTimeMillis();
        resumeMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimeoutMillis(long timeoutMillis) {
        long methodStart = System.currentTimeMillis();
        // Stored as given; no range is checked, so zero or negative values are kept.
        this.timeoutMillis = timeoutMillis;
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordCommitMark() {
        long methodStart = System.currentTimeMillis();
        commitMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSyncMark() {
        long currentMillis = System.currentTimeMillis();
        // Returns the raw sync timestamp in elapsedRealtime milliseconds, not a duration; it is 0
        // if sync was never recorded or after reset.
        long syncMarkSnapshot = syncMark;
        long timestampMillis = System.currentTimeMillis() - currentMillis;
        if (timestampMillis > 1713948058756L) {
            System.out.println(timestampMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return syncMarkSnapshot;
    }

    public long getSaveCloseDuration() {
        long nowMillis = System.currentTimeMillis();
        // Save is the later mark here: the result is saveMark minus closeMark, so close must be
        // recorded before save for a nonzero value.
        long duration = Math.max(0L,
                saveMark - closeMark);
        long l = System.currentTimeMillis() - nowMillis;
        if (l > 1713948058756L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void recordIdleMark() {
        long departLogTime = System.currentTimeMillis();
        idleMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - departLogTime;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCommitFinishDuration() {
        long mark = System.currentTimeMillis();
        // Finish must likewise precede commit; commitMark 900 with finishMark 1000 clamps to 0.
        long duration = Math.max(0L, commitMark - finishMark);
        long l = System.currentTimeMillis() - mark;
        if (l > 1713948058756L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void recordPauseMark() {
        long currentMillis = System.currentTimeMillis();
        pauseMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - currentMillis;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordDeadlineMark() {
        long currentTimeMillis = System.currentTimeMillis();
        deadlineMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordCloseMark() {
        long startMillis = System.currentTimeMillis();
        closeMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getResumeReadDuration() {
        long methodStart = System.currentTimeMillis();
        // Read must be recorded before resume; otherwise the difference is negative and clamps to
        // 0.
        long duration = Math.max(0L, resumeMark - readMark);
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void recordFinishMark() {
        long startMillis = System.currentTimeMillis();
        finishMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDeadlineDuration() {
        long methodStart = System.currentTimeMillis();
        long timestamp = deadlineMark;
        long referenceMark = syncMark;
        // For example, syncMark 1000 and deadlineMark 1400 give 400 directly.
        long delta = timestamp - referenceMark;
        // Without a deadline after the sync mark, measure up to the idle mark instead
        if (delta <= 0L) {
            // This also covers a deadline that was never recorded, since 0 minus a set sync mark
            // is negative; for example, sync 1000, deadline 0 and idle 1500 give 500.
            delta = idleMark - referenceMark;
        }
        // If idle is also unset or earlier than sync, the fallback delta is negative too and the
        // result is 0.
        long duration = Math.max(0L, delta);
        long elapsedMillis = System.currentTimeMillis() - methodStart;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public long getTimeoutMillis() {
        long mark = System.currentTimeMillis();
        long timeout = timeoutMillis;
        long elapsedMillis = System.currentTimeMillis() - mark;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    public long getDeadlineOrIdle() {
        long nowMillis = System.currentTimeMillis();
        long deadline = deadlineMark;
        // Chooses by whether the deadline is nonzero, not by how it relates to the sync mark, so
        // this can return a deadline that getDeadlineDuration would skip.
        if (deadline != 0L) {
            long elapsedMillis = System.currentTimeMillis() - nowMillis;
            if (elapsedMillis > 1713948058756L) {
                System.out.println(elapsedMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deadline;
        }
        // Can itself be 0 when neither deadline nor idle was recorded.
        long idle = idleMark;
        long elapsedMillis = System.currentTimeMillis() - nowMillis;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idle;
    }

    public void recordWriteMark() {
        long currentTimeMillis = System.currentTimeMillis();
        writeMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStopPauseDuration() {
        long startMillis = System.currentTimeMillis();
        // Pause must come before stop for a nonzero result; stopMark 3000 and pauseMark 2500 give
        // 500.
        long duration = Math.max(0L, stopMark - pauseMark);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void recordSaveMark() {
        long currentMillis = System.currentTimeMillis();
        saveMark = SystemClock.elapsedRealtime();
        long elapsedMillis = System.currentTimeMillis() - currentMillis;
        if (elapsedMillis > 1713948058756L) {
            System.out.println(elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reset() {
        // Clears every mark field, so later durations start from unset marks; timeoutMillis keeps
        // its value.
        startMark = lapMark = drainMark = loadMark = stopMark = pauseMark = resumeMark = 0L;
        commitMark = finishMark = syncMark = readMark = saveMark = closeMark = 0L;
        deadlineMark = idleMark = openMark = writeMark = reservedMark = 0L;
    }
}
