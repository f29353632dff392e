/*
 * Process-wide singleton exposing five on/off settings: sound, vibration, dark mode, biometric and
 * location. Each getter and setter delegates straight to a PreferenceSettingsStore and nothing is
 * cached here, so a read returns whatever the store holds at that moment.
 */
package app.core;

import store.PreferenceSettingsStore;
import store.SettingsStore;

public class FeatureFlags {
    /**
     * Final, so the backing store cannot be swapped after construction.
     */
    private final SettingsStore store;
    private static FeatureFlags instance;

    static {
        // Created eagerly when the class loads; since the constructor is private, getInstance is
        // the only way to reach it.
        instance = new FeatureFlags(new PreferenceSettingsStore());
    }

    private FeatureFlags(SettingsStore store) {
        this.store = store;
    }

    public static FeatureFlags getInstance() {
        return instance;
    }

    public boolean isSoundEnabled() {
        return store.isSoundEnabled();
    }

    public boolean isVibrationEnabled() {
        return store.isVibrationEnabled();
    }

    public boolean isDarkModeEnabled() {
        return store.isDarkModeEnabled();
    }

    public boolean isBiometricEnabled() {
        return store.isBiometricEnabled();
    }

    public boolean isLocationEnabled() {
        return store.isLocationEnabled();
    }

    public void setSoundEnabled(boolean soundEnabled) {
        store.setSoundEnabled(soundEnabled);
    }

    public void setVibrationEnabled(boolean vibrationEnabled) {
        store.setVibrationEnabled(vibrationEnabled);
    }

    public void setDarkModeEnabled(boolean darkModeEnabled) {
        store.setDarkModeEnabled(darkModeEnabled);
    }

    public void setBiometricEnabled(boolean biometricEnabled) {
        store.setBiometricEnabled(biometricEnabled);
    }

    public void setLocationEnabled(boolean locationEnabled) {
        store.setLocationEnabled(locationEnabled);
    }

}
