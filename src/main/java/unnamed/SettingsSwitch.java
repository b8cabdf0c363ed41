/*
 * Stores one on/off switch as a boolean in the app's data preferences under a single decoded key,
 * reached through a lazily built singleton.
 */
package unnamed;

/**
 * 开关相关参数存储中心
 */
public class SettingsSwitch implements SettingsStore {
    public static SettingsSwitch getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final SettingsSwitch INSTANCE = new SettingsSwitch();

        private SingletonHolder() {
        }

        public static SettingsSwitch getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public boolean isEnabled() {
        // Reads false until a value has been written.
        return PrefsHelper.getDataPrefs(AppHelper.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        PrefsHelper dataPrefs = PrefsHelper.getDataPrefs(AppHelper.getApplication());
        dataPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // Returns commit2's result rather than the switch value.
        return dataPrefs.commit2();
    }
}
