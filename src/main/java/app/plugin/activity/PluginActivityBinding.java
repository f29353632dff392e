/*
 * Declares what an attached plugin receives through the ActivityAware callbacks. It exposes the
 * Activity and its lifecycle object, and lets the plugin add and remove listeners for activity
 * results, permission results, new intents, user-leave hints, configuration changes and
 * save/restore of state. Each listener kind has its own add method and its own remove method.
 */
package app.plugin.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cl0.p_2;

public interface PluginActivityBinding {

    void addOnConfigurationChangedListener(@NonNull p_2.a_2 listener);

    void addOnNewIntentListener(@NonNull p_2.e_2 listener);

    void removeOnNewIntentListener(@NonNull p_2.e_2 listener);

    void removeOnConfigurationChangedListener(@NonNull p_2.a_2 listener);

    void addOnUserLeaveHintListener(@NonNull p_2.h_2 listener);

    void addActivityResultListener(@NonNull p_2.b_2 listener);

    void addRequestPermissionsResultListener(@NonNull p_2.f_2 listener);

    @NonNull
    Activity getActivity();

    /**
     * Declared as Object, so callers must cast it to the lifecycle type they expect.
     */
    @NonNull
    Object getLifecycle();

    void addOnSaveStateListener(@NonNull ActivityStateListener listener);

    void removeRequestPermissionsResultListener(@NonNull p_2.f_2 listener);

    void removeOnSaveStateListener(@NonNull ActivityStateListener listener);

    void removeActivityResultListener(@NonNull p_2.b_2 listener);

    void removeOnUserLeaveHintListener(@NonNull p_2.h_2 listener);


    /**
     * Listener used by addOnSaveStateListener. On restore the bundle may be null, while on save it
     * is never null.
     */
    public static interface ActivityStateListener {
        void onSaveInstanceState(@NonNull Bundle bundle);

        void onRestoreInstanceState(@Nullable Bundle bundle);
    }

}
