/*
 * Keeps a fixed list of three requirement items, all starting unmet, in a lazily created
 * singleton, and in debug builds shows a dialog listing them when any is still unmet. Other code
 * marks a requirement met with enableItem and queries it with isItemEnabled, both keyed by item
 * code. showIfNeeded is meant to be called repeatedly: the first call only records a start time,
 * and a call more than 20 seconds later reads a stored flag, shows the dialog at most once and
 * stores the flag so later runs skip it. Each static entry point calls getInstance before touching
 * the instance fields.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1 t="6" color="red">功能说明：</h1>
 *     系统应当满足的基本需求检测工具类
 * <p/>
 */

public class StandardChecker {

    public interface StandardState {
        int STATE_NONE = 0;
        int STATE_ON = 1;
        int STATE_OFF = 2;
    }

    /**
     * One requirement. code is the key for isItemEnabled and enableItem, id labels the line in
     * describeItems, and enabled only ever changes from false to true because enable is its sole
     * writer.
     */
    public class StandardItem {
        private int code;
        private int id;
        private String title;
        private String message;
        private boolean enabled;

        /**
         * id comes before code; the singleton's constructor passes (1,0), (2,1) and (3,2), so each
         * id equals its code plus one.
         */
        public StandardItem(int id, int code, String title, String message, boolean enabled) {
            this.code = code;
            this.id = id;
            this.title = title;
            this.message = message;
            this.enabled = enabled;
        }

        /**
         * One-way switch; nothing in this class turns an item back off.
         */
        public void enable() {
            long startTime = System.currentTimeMillis();
            this.enabled = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1713948058617L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }


        /**
         * Static accessor used by the outer class's scans.
         */
        public static boolean isEnabled(StandardItem standardItem) {
            long startTime = System.currentTimeMillis();
            boolean z = standardItem.enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1713948058617L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return z;
        }

        public static int getCode(StandardItem standardItem) {
            long startTime = System.currentTimeMillis();
            int i = standardItem.code;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1713948058617L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return i;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(this.id);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.title);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}): StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!this.enabled) {
                stringBuffer.append("\n ");
                stringBuffer.append(this.message);
            }
            String stringBuffer2 = stringBuffer.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1713948058617L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return stringBuffer2;
        }
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile StandardChecker instance = null;
    /**
     * Once true, showIfNeeded returns at once for the rest of the process.
     */
    private boolean alreadyShown = false;
    private List<StandardItem> items = new ArrayList();
    /**
     * -1 means no baseline yet; the first debug call to showIfNeeded replaces it with
     * elapsedRealtime.
     */
    private long lastCheckTime = -1;

    /**
     * All three items start unmet, in code order 0, 1, 2.
     */
    private StandardChecker() {
        this.items.add(new StandardItem(1, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        this.items.add(new StandardItem(2, 1, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        this.items.add(new StandardItem(3, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public static StandardChecker getInstance() {
        long startTime = System.currentTimeMillis();
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (instance == null) {
            synchronized (StandardChecker.class) {
                if (instance == null) {
                    instance = new StandardChecker();
                }
            }
        }
        StandardChecker standardChecker = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return standardChecker;
    }

    /**
     * Linear scan; the first item with a matching code decides. A code with no item returns true,
     * so unknown requirements count as met: isItemEnabled(7) is true, while isItemEnabled(1) stays
     * false until enableItem(1) runs.
     */
    public static boolean isItemEnabled(int code) {
        long startTime = System.currentTimeMillis();
        // Called only so that instance is non-null before instance.items is read.
        getInstance();
        for (StandardItem standardItem : instance.items) {
            if (StandardItem.getCode(standardItem) == code) {
                boolean isEnabled = StandardItem.isEnabled(standardItem);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return isEnabled;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    /**
     * Marks the first item with this code as met; an unknown code changes nothing.
     */
    public static void enableItem(int code) {
        long startTime = System.currentTimeMillis();
        getInstance();
        for (StandardItem standardItem : instance.items) {
            if (StandardItem.getCode(standardItem) == code) {
                standardItem.enable();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void showIfNeeded(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode nothing is checked or shown.
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        getInstance();
        if (instance.alreadyShown) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // Timing example: a first call at 5000 ms sets the baseline; a call at 24000 ms does
        // nothing (19000 is not above 20000); a call at 26000 ms goes on. The baseline is never
        // reset, so after 20 seconds every call passes this gate until the flag is set.
        if (instance.lastCheckTime <= 0) {
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 20000) {
            // A stored true means the check already ran in an earlier run, so it is copied into
            // alreadyShown and no dialog follows.
            PreferenceStore store = new PreferenceStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            instance.alreadyShown = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!instance.alreadyShown) {
                // Set before the dialog is shown so later calls in this process return early.
                instance.alreadyShown = true;
                if (!instance.areAllEnabled()) {
                    new CheckStandardDialog(activity).show(StandardChecker.describeItems());
                }
                // The flag is stored whether or not a dialog appeared, so a pass where all items
                // were met also counts as done.
                store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Reads the singleton's list even though it is an instance method; returns false at the first
     * unmet item, and true when none is unmet.
     */
    public boolean areAllEnabled() {
        long startTime = System.currentTimeMillis();
        for (StandardItem standardItem : instance.items) {
            if (!StandardItem.isEnabled(standardItem)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    /**
     * Joins each item's toString with newlines between entries and none at the end; three items
     * give three entries, with extra lines wherever an unmet item adds its message.
     */
    public static String describeItems() {
        long startTime = System.currentTimeMillis();
        getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        boolean first = true;
        for (StandardItem standardItem2 : instance.items) {
            if (!first) {
                stringBuffer.append("\n");
            }
            first = false;
            stringBuffer.append(standardItem2.toString());
        }
        String stringBuffer2 = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058618L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return stringBuffer2;
    }
}
