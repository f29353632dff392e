package store;

import io.AppPreferences;

/**
 * Keeps each setting as a flag in AppPreferences. The preferences are looked up on each call, so
 * this store can be created before AppPreferences.init has run.
 */
public class PreferenceSettingsStore implements SettingsStore {
    /**
     * These are the keys in AppPreferences; renaming one loses the value already saved under the
     * old name.
     */
    private static final String SOUND_ENABLED = "SOUND_ENABLED";
    private static final String VIBRATION_ENABLED = "VIBRATION_ENABLED";
    private static final String DARK_MODE_ENABLED = "DARK_MODE_ENABLED";
    private static final String BIOMETRIC_ENABLED = "BIOMETRIC_ENABLED";
    private static final String LOCATION_ENABLED = "LOCATION_ENABLED";

    private static boolean get(String key) {
        return AppPreferences.getInstance().isSet(key);
    }

    /**
     * Writes through on every call; this class caches nothing, so the next read sees the value
     * just set.
     */
    private static void set(String key, boolean enabled) {
        AppPreferences.getInstance().setFlag(key, enabled);
    }

    @Override
    public boolean isSoundEnabled() {
        return get(SOUND_ENABLED);
    }

    @Override
    public boolean isVibrationEnabled() {
        return AppPreferences.getInstance().isVibrationEnabled();
    }

    @Override
    public boolean isDarkModeEnabled() {
        return get(DARK_MODE_ENABLED);
    }

    @Override
    public boolean isBiometricEnabled() {
        return get(BIOMETRIC_ENABLED);
    }

    @Override
    public boolean isLocationEnabled() {
        return get(LOCATION_ENABLED);
    }

    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        set(SOUND_ENABLED, soundEnabled);
    }

    @Override
    public void setVibrationEnabled(boolean vibrationEnabled) {
        set(VIBRATION_ENABLED, vibrationEnabled);
    }

    @Override
    public void setDarkModeEnabled(boolean darkModeEnabled) {
        set(DARK_MODE_ENABLED, darkModeEnabled);
    }

    @Override
    public void setBiometricEnabled(boolean biometricEnabled) {
        set(BIOMETRIC_ENABLED, biometricEnabled);
    }

    @Override
    public void setLocationEnabled(boolean locationEnabled) {
        set(LOCATION_ENABLED, locationEnabled);
    }
}
