/*
 * Implements ConfigStore as a singleton that is created when SingletonHolder is first used. One
 * boolean flag lives only in an in-memory map. The other methods read and write decoded keys
 * through PrefsHelper: getDefault serves the entry set shared by countNewEntries and addEntries,
 * and getInstance serves the token, the removed-package set, a timestamp and the set that contains
 * checks.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserPreferences implements ConfigStore {

    /**
     * This map is not persisted, so a value given to setEnabled lasts only while this object does.
     */
    private Map<String, Boolean> booleanCache = new HashMap<>();

    public static UserPreferences getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private SingletonHolder() {
        }

        public static UserPreferences getInstance() {
            return instance;
        }

        private static final UserPreferences instance = new UserPreferences();
    }

    /**
     * Falls back to the default both when the key is absent and when it maps to null, which avoids
     * unboxing a null. For example, before any setEnabled call, isEnabled returns true.
     */
    private boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (!booleanCache.containsKey(key)) {
            return defaultValue;
        }
        if (null == booleanCache.get(key)) {
            return defaultValue;
        }
        return booleanCache.get(key);
    }

    @Override
    public boolean isEnabled() {
        return getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public int countNewEntries(Set<String> entries) {
        Set<String> existingEntries = PrefsHelper
                .getDefault(AppHelper.getContext())
                .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (entries != null) {
            // Removes the stored entries from the caller's own set, so the argument is modified
            // and afterwards holds only the new entries. For example, {a,b,c} against stored {b}
            // leaves {a,c} and returns 2.
            entries.removeAll(existingEntries);
        } else {
            return 0;
        }
        return entries.size();
    }

    @Override
    public String getToken() {
        return PrefsHelper
                .getInstance(AppHelper.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void remove(String packageName) {
        PrefsHelper prefs = PrefsHelper
                .getInstance(AppHelper.getContext());
        Set<String> removedSet = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // Adds the package to the set read from storage and writes it back under the same key
        // before apply; adding one already present leaves the set unchanged.
        removedSet.add(packageName);
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), removedSet);
        prefs.apply();
    }

    @Override
    public void addEntries(Set<String> entries) {
        if (entries == null) {
            return;
        }
        PrefsHelper prefs = PrefsHelper
                .getDefault(AppHelper.getContext());
        // Replaces the whole stored set with the given one instead of merging it.
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), entries);
        prefs.apply();
    }

    @Override
    public void reset() {
        PrefsHelper prefs = PrefsHelper
                .getInstance(AppHelper.getContext());
        // Stores the current time from TimeProvider, formatted in the YYYY_MM_DD_HH_MM_SS style.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatWithStyle(new Date(TimeProvider.getInstance().getCurrentTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefs.apply();
    }

    @Override
    public boolean contains(String entry) {
        Set<String> entries = PrefsHelper
                .getInstance(AppHelper.getContext())
                .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // The empty default set makes this false when nothing has been stored.
        return entries.contains(entry);
    }

    @Override
    public void setEnabled(boolean b) {
        booleanCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    private UserPreferences() {
    }
}
