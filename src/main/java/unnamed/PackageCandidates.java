/*
 * Lazily created singleton that holds an ordered list of package names, persisted in a
 * PreferenceStore as one delimited string. The constructor reads and splits that string. setNames
 * compares a new list with the current one, always replaces it, and rewrites the stored string
 * only when the two differ. findInstalledName returns the first name in the list that AppUtils3
 * reports as installed. Only getInstance is synchronized; the list is read and replaced without a
 * lock.
 */
package unnamed;

import android.text.TextUtils;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

public class PackageCandidates {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PackageCandidates instance;
    private PreferenceStore prefs;
    /**
     * Stays null when nothing is stored, and setNames can set it back to null; findInstalledName
     * treats null and empty alike.
     */
    private List<String> names = null;

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast lets getInstance rethrow any Throwable unchanged, checked or not; the
        // return type exists only so callers can write throw rethrow(th).
        throw (T) th;
    }

    public PackageCandidates() {
        // AppBootstrap must already have an application, because the store is opened on it during
        // construction.
        PreferenceStore prefsStore = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.prefs = prefsStore;
        String string = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(string)) {
            // Arrays.asList gives a fixed-size list backed by the split array. When the stored
            // string is empty, the list stays null.
            this.names = Arrays.asList(string.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static PackageCandidates getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        PackageCandidates packageCandidates = instance;
        if (packageCandidates == null) {
            synchronized (PackageCandidates.class) {
                try {
                    // Read again inside the lock so that two threads racing past the first null
                    // check create only one instance.
                    packageCandidates = instance;
                    if (packageCandidates == null) {
                        packageCandidates = new PackageCandidates();
                        instance = packageCandidates;
                    }
                } catch (Throwable th) {
                    // If construction throws, the timing is printed and the throwable is rethrown;
                    // instance stays null, so a later call tries again.
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948058537L) {
                        PrintStream printStream = System.out;
                        printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw rethrow(th);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058537L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageCandidates;
    }

    /**
     * Returns true when the new list differs from the old one. The sizes must match, then every
     * old name must equal some name in the new list, so order is ignored. For example, old [a,b]
     * and new [b,a] count as the same, so the method returns false and nothing is written.
     * Duplicates are not counted, so old [a,a] and new [a,b] also count as the same. Null and
     * empty both have size 0, so going from null to empty returns false.
     */
    public boolean setNames(List<String> list) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean changed = true;
        int size = this.names != null ? this.names.size() : 0;
        boolean same = size == (list != null ? list.size() : 0);
        if (same && size > 0) {
            for (String str : this.names) {
                boolean found = true;
                for (String candidate : list) {
                    found = candidate.equals(str);
                    if (found) {
                        break;
                    }
                }
                same = found;
                if (!same) {
                    break;
                }
            }
        }
        // The new list is stored even when it equals the old one, so the caller's list object is
        // held from here on.
        this.names = list;
        if (!same) {
            // Joins the names with the decoded separator; a null list stores an empty string,
            // which the constructor reads back as no names.
            StringBuffer stringBuffer = new StringBuffer();
            if (list != null) {
                for (String name : list) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    stringBuffer.append(name);
                }
            }
            this.prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
        }
        if (same) {
            changed = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058537L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return changed;
    }

    /**
     * Checks the names in stored order and returns the first installed one. Returns null when the
     * list is null or empty, or when none of the names is installed.
     */
    public String findInstalledName() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.names == null || this.names.size() <= 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058537L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (String str : this.names) {
            if (AppUtils3.isPackageInstalled(AppBootstrap.getApplication(), str)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058537L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058537L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
