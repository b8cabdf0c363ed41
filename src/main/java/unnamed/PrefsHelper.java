/*
 * Wraps named SharedPreferences files with one cached helper per name, so callers asking for the
 * same file share one object and its pending edits. Reads go straight to the preferences; puts
 * collect on one lazily made Editor that reaches storage only on commit or apply, after which it
 * is dropped so the next put starts a new batch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PrefsHelper {

    private static final String CACHE = "cache_prefs";
    private static final String DATA = "data_prefs";
    private static final String SETTINGS = "settings_prefs";

    private static final Map<String, PrefsHelper> STORED = new HashMap<>();

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Every factory goes through here; the first call for a name opens it with MODE_PRIVATE, and
     * later calls return that instance whatever Context they pass.
     */
    private static synchronized PrefsHelper open(Context context, String name) {
        PrefsHelper helper = STORED.get(name);
        if (helper == null) {
            helper = new PrefsHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            STORED.put(name, helper);
        }
        return helper;
    }

    public static PrefsHelper getCachePrefs(Context context) {
        return open(context, CACHE);
    }

    public static PrefsHelper getDataPrefs(Context context) {
        return open(context, DATA);
    }

    public static PrefsHelper getSettingsPrefs(Context context) {
        return open(context, SETTINGS);
    }

    /**
     * The package name plus "_preferences" is the name Android gives the default shared
     * preferences file.
     */
    public static PrefsHelper getDefault(Context context) {
        return open(context, context.getPackageName() + "_preferences");
    }

    public static PrefsHelper getInstance(Context context) {
        return getCachePrefs(context);
    }

    /**
     * Later opens build fresh helpers; helpers that callers already hold keep their pending edits
     * and still work.
     */
    public static synchronized void clearStoredPrefs() {
        STORED.clear();
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public PrefsHelper putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public PrefsHelper putStringSet(String key, Set<String> value) {
        editor().putStringSet(key, value);
        return this;
    }

    public PrefsHelper putInt(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    public PrefsHelper putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    public PrefsHelper putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    /**
     * Writes synchronously and reports success; the editor is cleared either way, so failed edits
     * are dropped rather than kept for the next commit.
     */
    public boolean commit() {
        boolean done = editor().commit();
        editor = null;
        return done;
    }

    public boolean commit2() {
        return commit();
    }

    /**
     * Queues the write in the background with no result, then clears the editor the way commit
     * does.
     */
    public void apply() {
        editor().apply();
        editor = null;
    }

    public void applyAsync() {
        apply();
    }
}
