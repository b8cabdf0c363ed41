/*
 * Caps how many requests run within a sliding time window by counting two things together: keys
 * started but not yet finished, and completion times that still fall inside the window. configure
 * must be called with a positive window and a positive maximum first, since until then every
 * method returns at once and checkLimit allows everything. markPending stores a key built from
 * category and label. markCompleted turns that key into a completion time. checkLimit drops old
 * completion times, adds the two counts, reports them through EventDispatcher and returns 6 when
 * the maximum is reached, otherwise 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class SlidingWindowLimiter implements StatsReporter {
  /**
   * Window length in seconds; evictExpired multiplies it by 1000 to compare with
   * SystemClock.elapsedRealtime milliseconds.
   */
  private int windowSeconds = 0;
  /**
   * Threshold that checkLimit compares against pending plus in-window completions; reaching it,
   * not just exceeding it, gives status 6.
   */
  private int maxRequests = 0;
  /**
   * Started keys awaiting completion; being a set, repeated markPending calls for the same
   * category and label count once.
   */
  private Set pendingKeys = new HashSet();
  /**
   * Completion times, appended in call order so the oldest is first, which lets evictExpired stop
   * at the first entry still inside the window.
   */
  private LinkedList<Long> timestamps = new LinkedList<>();
  private boolean enabled = false;

  /**
   * The same category and label always give the same key, so markPending and markCompleted must be
   * passed matching values for a completion to be recorded.
   */
  private String buildKey(String category, String label) {
    long startTime = System.currentTimeMillis();
    String key = category + StringDecoder.decode(new byte[]{}, new byte[]{}) + label;
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1713948058421L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return key;
  }

  // Drops timestamps that have fallen out of the sliding window.
  private void evictExpired() {
    long startTime = System.currentTimeMillis();
    while (true) {
      Long first = this.timestamps.peekFirst();
      if (first == null) break;
      // With a 60 second window, an entry stamped at 10000 ms is removed once the clock reads
      // 70000 ms, because an age equal to the window counts as expired.
      if (SystemClock.elapsedRealtime() - first >= this.windowSeconds * 1000) {
        this.timestamps.poll();
      } else {
        break;
      }
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1713948058421L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void markCompleted(String category, String label, String rateLimitKey, int unused, String context) {
    long startTime = System.currentTimeMillis();
    if (!this.enabled) {
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1713948058421L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // Only calls whose rateLimitKey equals this decoded string are tracked; any other key is
    // ignored here and in the other entry points.
    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rateLimitKey)) {
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1713948058421L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String eventKey = buildKey(category, label);
    // A completed pending entry moves into the time window.
    if (this.pendingKeys.remove(eventKey)) {
      this.timestamps.offer(SystemClock.elapsedRealtime());
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1713948058421L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Both values must be positive to enable limiting, so configure(60, 0) turns it off; pending
   * keys and timestamps already stored are kept across calls.
   */
  public void configure(int windowSeconds, int maxRequests) {
    long startTime = System.currentTimeMillis();
    this.windowSeconds = windowSeconds;
    this.maxRequests = maxRequests;
    this.enabled = windowSeconds > 0 && maxRequests > 0;
    // Reports the new window, maximum and a string chosen by the enabled flag.
    EventDispatcher.getInstance().reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRequests + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.enabled ? StringDecoder.decode(new byte[]{-44, -113, -78, -36, -90, -100}, new byte[]{}) : StringDecoder.decode(new byte[]{-44, -74, -127, -48, -95, -98}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1713948058421L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void markPending(String category, String label, String rateLimitKey) {
    long startTime = System.currentTimeMillis();
    if (!this.enabled) {
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1713948058421L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rateLimitKey)) {
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1713948058421L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String eventKey = buildKey(category, label);
    this.pendingKeys.add(eventKey);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1713948058421L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public int checkLimit(String category, String rateLimitKey, String label, boolean bypass, boolean headless) {
    long startTime = System.currentTimeMillis();
    if (!this.enabled) {
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1713948058421L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rateLimitKey)) {
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1713948058421L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    if (bypass) {
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1713948058421L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    // Old completions are removed before counting so that only those inside the window add to the
    // total.
    evictExpired();
    int windowCount = this.timestamps.size();
    int pendingCount = this.pendingKeys.size();
    // For example, with maxRequests 5, three in-window completions and two pending keys give a
    // total of 5, which returns 6.
    int total = windowCount + pendingCount;

    StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(category);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(windowCount);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(pendingCount);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // Limit reached: report and signal with status 6.
    if (total >= this.maxRequests) {
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      EventDispatcher.getInstance().reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1713948058421L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 6;
    } else {
      // Under the limit the same counts are still reported, but without the suffix that is
      // appended when the limit is reached.
      EventDispatcher.getInstance().reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1713948058421L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
  }
}
