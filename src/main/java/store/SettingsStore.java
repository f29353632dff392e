package store;

/**
 * The user's on/off settings that FeatureFlags reads and writes.
 */
public interface SettingsStore {
    /**
     * Plain booleans: nothing here tells an unset setting from one set to false.
     */
    boolean isSoundEnabled();

    boolean isVibrationEnabled();

    boolean isDarkModeEnabled();

    boolean isBiometricEnabled();

    boolean isLocationEnabled();

    void setSoundEnabled(boolean soundEnabled);

    void setVibrationEnabled(boolean vibrationEnabled);

    void setDarkModeEnabled(boolean darkModeEnabled);

    void setBiometricEnabled(boolean biometricEnabled);

    void setLocationEnabled(boolean locationEnabled);
}
