/*
 * Holds an integer threshold that is set once, at construction. run compares a decoded string
 * against six decoded values in turn and sets level to 7 down to 2 on the first match; with no
 * match, level stays 100.
 */
package unnamed;

public class LevelChecker {
    private final int defaultLevel = 100;
    private int level = 100;
    private final boolean debugEnabled = false;
    private final boolean releaseBuild = true;

    public LevelChecker() {
        run();
    }

    // Lowers the level threshold when the decoded value matches one of the known values
    private synchronized void run() {
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null decoded string skips every comparison and keeps the threshold at 100.
        if (s != null) {
            if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }

    public final boolean isLevelAtLeast(int i) {
        // With level 5, isLevelAtLeast(5) and isLevelAtLeast(6) are true and isLevelAtLeast(4) is
        // false; with no match, only arguments of 100 or more pass.
        return i >= level;
    }

    public final boolean isAllowed() {
        return true;
    }

    public final boolean isBlocked() {
        return false;
    }
}
