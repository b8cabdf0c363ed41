/*
 * Opens MMKV stores whose IDs are prefixed by a suffix worked out once from the current process
 * name. When the name contains a marker string, a rewritten form of it becomes the prefix, so each
 * such process gets its own store files; otherwise the prefix is empty and IDs equal the given
 * name.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class ProcessKvStore {
	/**
	 * Cached after the first call and never recomputed; it stays null until getStore runs.
	 */
	private static String processSuffix;

	public static MMKV getStore(String str) {
		long startTime = System.currentTimeMillis();
		resolveProcessSuffix();
		MMKV mmkv = MMKV.mmkvWithID(processSuffix + str);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058768L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return mmkv;
	}

	private static void resolveProcessSuffix() {
		long startTime = System.currentTimeMillis();
		if (processSuffix == null) {
			String currentProcessName = ProcessUtils.getCurrentProcessName();
			if (currentProcessName.contains(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
				// replaceAll treats its first argument as a regular expression, so special
				// characters in it act as regex syntax.
				processSuffix = currentProcessName.replaceAll(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
						li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))
						+ li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
			} else {
				processSuffix = "";
			}
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058768L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}
}
