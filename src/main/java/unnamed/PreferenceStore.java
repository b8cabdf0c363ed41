/*
 * Wraps one named SharedPreferences file opened in private mode and gives typed read and write
 * helpers for single keys. Each write opens a new editor, stores one value and commits it at once
 * on the calling thread. Each read returns a fixed default when the key is absent: 0, 0L, 0f,
 * false or an empty string, except for getBooleanWithDefault. Reading a key with a getter of a
 * different type from the value stored raises a ClassCastException from SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    /**
     * Opened once in the constructor and used by every method; stores made with the same name
     * share the same data.
     */
    private SharedPreferences prefs;

    /**
     * MODE_PRIVATE keeps the file readable only by this application.
     */
    public PreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * commit() writes synchronously and its boolean result is discarded here, so a failed write
     * goes unreported.
     */
    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing key and a stored 0 both return 0; use contains to tell them apart.
     */
    public int getInt(String key) {
        long start = System.currentTimeMillis();
        int result = prefs.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false when the key is absent; getBooleanWithDefault lets the caller pick that
     * fallback instead.
     */
    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();
        boolean result = prefs.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0L for a missing key.
     */
    public long getLong(String key) {
        long start = System.currentTimeMillis();
        long result = prefs.getLong(key, 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike the put methods, this returns the result of commit(), true when the removal was
     * written to storage.
     */
    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        boolean committed = editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return committed;
    }

    /**
     * Returns 0f for a missing key.
     */
    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        float result = prefs.getFloat(key, 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Storing null through SharedPreferences removes the key, so a later getString yields the
     * empty-string default.
     */
    public void putString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void putFloat(String key, float value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the caller's fallback straight through, e.g. a missing key with true returns true,
     * where getBoolean would return false.
     */
    public boolean getBooleanWithDefault(String key, boolean _default) {
        long start = System.currentTimeMillis();
        boolean result = prefs.getBoolean(key, _default);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether any value of any type is stored under the key.
     */
    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        boolean result = prefs.contains(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A missing key returns the empty string rather than null.
     */
    public String getString(String key) {
        long start = System.currentTimeMillis();
        String result = prefs.getString(key, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058774L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
