/*
 * Keeps app settings in several stores behind a lazily built singleton: a cache-preferences object
 * from PrefsHelper, an MMKV instance chosen by mmkvId, an in-memory HashMap that no shown method
 * persists, and one MediaStoreSettings entry. Most methods open a store and read or write a single
 * key built by StringDecoder.decode. Preference writes usually end with commit2. A few methods
 * combine stores: isFeatureEnabled needs hasSetting and then isRemoteDisabled, which lets a value
 * from ComponentManager override stored flags, and setFlagAndNotify posts a sticky EventBus event
 * after its write. The static counter methods use the MMKV store without the instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppSettings {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private static volatile AppSettings instance;

    /**
     * Names the MMKV store that every MMKV-backed method here opens through MmkvManager.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String countKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String longKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Key into memoryCache that getMemoryBoolean reads.
     */
    private final String boolKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Key into memoryCache shared by setMemoryFlag and getMemoryFlagDefaultTrue.
     */
    private final String flagKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Entries here live only as long as the singleton, because no shown method copies them to
     * preferences or MMKV.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();


    /**
     * The first null check skips locking once the instance exists. The second one, inside the
     * lock, stops two threads that both saw null from building two objects.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * 设备id末尾字符的编码是否为偶数
     */
    public static boolean isEvenDeviceId(Context application) {
        String deviceId = DeviceInfoHelper2.getCachedDeviceId(application);
        boolean result = false;
        if (!TextUtils.isEmpty(deviceId)) {
            // charAt returns a char, which widens to its character code, not its digit value. A
            // last character '8' gives 56 and counts as even, while '7' gives 55 and counts as
            // odd.
            int deviceInt = Integer.valueOf(deviceId.charAt(deviceId.length() - 1));
            result = deviceInt % 2 == 0 ? true : false;
        } else {
            // An empty or null device id is treated as not even.
            result = false;
        }
        return result;
    }

    public static long getStoredLong() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // Stays 0 when the store is unavailable. decodeLong also falls back to 0 when the key was
        // never written.
        long currentCount = 0;
        if (mmkv != null) {
            currentCount = mmkv.decodeLong(longKey, 0);
        }
        return currentCount;
    }

    /**
     * Reads through getStoredLong, adds one and writes it back, so a stored 4 becomes 5. When the
     * store is unavailable the call does nothing.
     */
    public static void incrementLongCounter() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            long currentCount = getStoredLong();
            currentCount++;
            mmkv.encode(longKey, currentCount);
        }
    }

    public long getLongSetting() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        return cachePrefs.getLong(
                StringDecoder.decode(new byte[] {}, new byte[] {})
                , 0L);
    }

    public boolean getMmkvBoolean() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
    }

    public String getMmkvString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean getMemoryBoolean() {
        // The containsKey check keeps a missing entry from reaching the cast, where unboxing a
        // null would throw.
        if (memoryCache.containsKey(boolKey)) {
            return (boolean) memoryCache.get(boolKey);
        }
        return false;
    }

    public void setIntSetting(int value) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        cachePrefs.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        cachePrefs.commit2();
    }

    public boolean isNotDefaultValue() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String defaultValue = StringDecoder.decode(new byte[] {}, new byte[] {});
        // A missing entry reads as the empty string and is compared like any other value.
        String currentVal = cachePrefs.getString(defaultValue, "");
        // Returns false only when the stored text equals this constant. Any other value, including
        // a missing entry, gives true.
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentVal)) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            return false;
        }
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        return true;
    }

    public boolean isFeatureEnabled() {
        // Short-circuit order means isRemoteDisabled, and its ComponentManager lookup, runs only
        // after hasSetting reports that its key exists.
        return AppSettings.getInstance().hasSetting() && !AppSettings.getInstance().isRemoteDisabled();
    }

    public boolean getSettingFlag() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        return cachePrefs.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
    }

    public void initSetting() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String initKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        String oldValue = cachePrefs.getString(initKey, "");
        // With no stored value, a first value is written and committed at once.
        if (TextUtils.isEmpty(oldValue)) {
            cachePrefs.putString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            cachePrefs.commit2();
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            // An existing value is replaced only when it equals this constant. Any other non-empty
            // value is left as it is.
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(oldValue)) {
                cachePrefs.putString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                cachePrefs.commit2();
                StringDecoder.decode(new byte[] {}, new byte[] {});
                StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        }
    }

    public void setMmkvString(String settingValue) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), settingValue);
    }

    public void markSettingEnabled() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        cachePrefs.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        cachePrefs.commit2();
    }

    public void saveIntToConfig(int value) {
        MediaStoreSettings settings = MediaStoreSettings.getInstance();
        settings.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(value));
    }

    public void setSettingFlag(boolean flag) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        cachePrefs.putBoolean(key, flag);
        cachePrefs.commit2();
    }

    public void setMmkvBoolean(boolean flag) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), flag);
    }

    public int getMemoryInt() {
        // Returns -1 when the key is absent or maps to null.
        if (memoryCache.containsKey(countKey)) {
            Object countObj = memoryCache.get(countKey);
            try {
                if (countObj != null) {
                    // Casting from Object unboxes through Integer. A stored value of another type
                    // throws ClassCastException, the catch swallows it, and the method falls
                    // through to -1.
                    return (int) countObj;
                }
            } catch (Exception e) {

            }
        }
        return -1;
    }

    public void setSettingString(String key) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String uploadkey = StringDecoder.decode(new byte[] {}, new byte[] {});
        cachePrefs.putString(uploadkey, key);
        cachePrefs.commit2();
    }

    /**
     * Same write as setSettingString, but it finishes with applyAsync instead of commit2.
     */
    public void setSettingStringAsync(String key) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String uploadkey = StringDecoder.decode(new byte[] {}, new byte[] {});
        cachePrefs.putString(uploadkey, key);
        cachePrefs.applyAsync();
    }

    public void setSettingLong(long upload_mode) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String uploadkey = StringDecoder.decode(new byte[] {}, new byte[] {});
        cachePrefs.putLong(uploadkey, upload_mode);
        cachePrefs.commit2();
    }

    public void setMemoryFlag(boolean flag) {
        // After setMemoryFlag(false), getMemoryFlagDefaultTrue returns false until the flag is set
        // again.
        memoryCache.put(flagKey, flag);
    }

    public void saveMmkvString(String key) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
    }

    //  setting是否开启
    public boolean isSettingEnabled() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        // Defaults to true, so a key that was never written counts as enabled.
        return cachePrefs.getBoolean(
                StringDecoder.decode(new byte[] {}, new byte[] {}), true);
    }

    //  setting是否开启
    public boolean isSettingEnabledOnce() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        return cachePrefs.getBoolean(
                StringDecoder.decode(new byte[] {}, new byte[] {}), true);
    }

    public void applyBooleanSetting(boolean flag) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        cachePrefs.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), flag);
        cachePrefs.commit2();
    }

    public void setStringSetting(String key) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String encodingKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        cachePrefs.putString(encodingKey, key);
    }

    public void setFlagAndNotify(boolean flag) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        cachePrefs.putBoolean(key, flag);
        cachePrefs.commit2();

        // The notification depends on whatever getSettingFlag reads after this commit, not
        // directly on the flag that was passed in.
        if (getSettingFlag()) {
            // A sticky post makes EventBus keep the event so that subscribers registering later
            // still receive it. The event carries the flag that was just written.
            EventBus.getDefault().postSticky(new SplashEvent(flag));
        }
    }

    public String getSettingValue() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        return cachePrefs.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
    }

    public boolean hasSetting() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        return cachePrefs.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }


    @Nullable
    public String getNullableString() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        // A null default lets callers tell a missing entry from a stored empty string, hence the
        // @Nullable return.
        String defaultValue = cachePrefs.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        return defaultValue;
    }

    public String getSettingString() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String result = cachePrefs.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
        return result;
    }

    public int getIntSetting() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        int count = cachePrefs.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        return count;
    }

    public boolean isExpiredByDays() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String preDate = cachePrefs.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
        String curDate = DateUtils2.formatDate(new Date());

        // Counts as expired when no earlier date is stored, when today's formatted date is empty,
        // or when daysBetween gives more than 55. A result of 56 expires, while exactly 55 does
        // not.
        if (TextUtils.isEmpty(preDate) || TextUtils.isEmpty(curDate) || DateUtils2.daysBetween(curDate, preDate) > 55) {
            return true;
        }
        return false;
    }

    public void setBooleanSettingQuiet(boolean remoteFlag) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        cachePrefs.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), remoteFlag);
        cachePrefs.commit2();
    }

    public boolean isRemoteDisabled() {
        // A non-null value from the activity manager takes precedence over everything stored and
        // is returned unchanged.
        Boolean forceNoBack = ComponentManager.Companion.getInstance().getMgrActivity().getForceNoBack();
        if (forceNoBack != null) {
            return forceNoBack;
        }
        // With no override, the stored boolean is consulted only while getSettingFlag is true.
        // That boolean defaults to true when absent. Otherwise the result is false.
        if (getSettingFlag()) {
            PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
            boolean enabled = cachePrefs.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + enabled;
            return enabled;
        }
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        return false;
    }

    public boolean getMemoryFlagDefaultTrue() {
        // Unlike getMemoryBoolean, an absent entry here reads as true.
        if (memoryCache.containsKey(flagKey)) {
            return (boolean) memoryCache.get(flagKey);
        }
        return true;
    }

    public boolean isNeverEnabled() {
        return false;
    }

    public boolean getSettingFlagDefaultFalse() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        return cachePrefs.getBoolean(key, false);
    }

    public String getMmkvStringValue() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean isSettingFlagSet() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        return cachePrefs.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
    }

    public void saveMmkvStringValue(String key) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
    }

    public String loadMmkvString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void saveSettingBoolean(boolean remoteFlag) {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        cachePrefs.putBoolean(key, remoteFlag);
        cachePrefs.commit2();
    }

    public boolean isHighUserLevel() {
        try {
            // Any exception along this chain is caught below and makes the result false. That
            // covers a null user info, a null id, and text that is not numeric.
            String userIdStr = ComponentManager.Companion.getInstance().getMgrUser().getUserInfo().getUserId();
            int userId = Integer.parseInt(userIdStr);
            // Strictly greater: "10001" returns true and "10000" returns false.
            if (userId > 10000) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public void setMemoryInt(int count) {
        // Boxed as Integer, which is the type getMemoryInt casts back without error. For example,
        // setMemoryInt(3) makes getMemoryInt return 3.
        memoryCache.put(countKey, count);
    }

    public int getConfigInt() {
        // The stored and default values are decimal text, matching the String.valueOf form that
        // saveIntToConfig writes. Text that is not numeric makes parseInt throw
        // NumberFormatException, and nothing here catches it.
        String code = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        int value = Integer.parseInt(code);
        if (value == 0) {
            // A stored or default value of 0 is replaced by AdSettingsConstants.versionCode.
            value = AdSettingsConstants.versionCode;
        }
        return value;
    }

    public boolean getFlagDefaultFalse() {
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        return cachePrefs.getBoolean(key, false);
    }

}
