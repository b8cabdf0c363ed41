/*
 * Keeps a process-wide table of StageTimer objects keyed by task string and forwards named mark
 * calls to them. registerTask must run first for a key: it builds a fresh StageTimer, takes a
 * timeout from the key text itself, and stores the timer under the whole string. Every
 * record…Mark, resetTask and getTask then look up that exact string, and an unknown key is
 * silently ignored (or yields null from getTask). Each method times its own body with
 * System.currentTimeMillis and prints the elapsed value only when it exceeds the fixed constant in
 * the guard.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class AdTaskRegistry {
	/**
	 * One timer per distinct key string; keys are compared by String equality, so "a" and "a " are
	 * separate tasks. Re-registering a key replaces the old timer and its recorded marks.
	 */
	private static Map<String, StageTimer> taskMap;

	static {
		taskMap = new HashMap<>();
	}

	public static void recordResumeMark(String str) {
		long startTime = System.currentTimeMillis();
		// A missing key leaves stageTimer null and the forward is skipped, so marking an
		// unregistered task does nothing and throws nothing.
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordResumeMark();
		}
		// The same elapsed-time check closes every method in this class; the print only fires when
		// the measured milliseconds exceed the constant below.
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordSaveMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordSaveMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordStartMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordStartMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordCloseMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordCloseMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordSyncMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordSyncMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordReadMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordReadMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns the registered timer, or null when registerTask has never been called with this
	 * exact string.
	 */
	public static StageTimer getTask(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return stageTimer;
	}

	/**
	 * Resets the timer's state in place; the map entry stays, so later marks on this key still
	 * reach the same object.
	 */
	public static void resetTask(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.reset();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordPauseMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordPauseMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordIdleMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordIdleMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordStopMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordStopMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordWriteMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordWriteMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordLapMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordLapMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordDeadlineMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordDeadlineMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordOpenMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordOpenMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Builds the timeout from the key itself: the string is split on the delimiter, and the first
	 * token starting with the prefix supplies the number. The timer is stored even when no such
	 * token exists, in which case its timeout is 0.
	 */
	public static void registerTask(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = new StageTimer();
		// Stays 0 unless a matching token parses, so a key with no prefixed token, or one whose
		// number is malformed, gets a zero timeout.
		long j = 0L;
		StringTokenizer stringTokenizer = new StringTokenizer(str, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), false);
		// The loop only repeats through the continue below; the first token that matches the
		// prefix ends the scan, so later matching tokens are never read.
		while (true) {
			if (stringTokenizer.hasMoreTokens()) {
				String nextToken = stringTokenizer.nextToken();
				if (nextToken != null && nextToken.startsWith(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
					try {
						// replace removes every occurrence of the prefix text, not just the
						// leading one, before parsing. If the token is the prefix followed by
						// digits, the digits become the timeout; letters or an overflowing value
						// throw, which is swallowed, leaving j at 0.
						j = Long.parseLong(nextToken.replace(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), ""));
					} catch (Exception e) {
					}
				} else {
					// Non-matching tokens are skipped; when the tokenizer runs dry, hasMoreTokens
					// fails and control falls through to store the timer with j unchanged.
					continue;
				}
			}
			stageTimer.setTimeoutMillis(j);
			// Keyed by the full original string, including the timeout token, so callers must pass
			// the same complete text to the mark methods.
			taskMap.put(str, stageTimer);
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1713948058756L) {
				System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}

	public static void recordDrainMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordDrainMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordFinishMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordFinishMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordLoadMark(String str) {
		long startTime = System.currentTimeMillis();
		StageTimer stageTimer = taskMap.get(str);
		if (stageTimer != null) {
			stageTimer.recordLoadMark();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058756L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}
}
