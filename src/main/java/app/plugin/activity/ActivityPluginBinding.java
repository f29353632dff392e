/*
 * Declares the calls that forward Activity events to bound plugins. These cover attaching (an
 * Activity wrapped in d_2, plus its Lifecycle), reattaching and detaching, saving and restoring
 * instance state, new intents, user-leave hints, activity results and permission results. Each
 * result callback returns a boolean.
 */
package app.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import mk0.d_2;

public interface ActivityPluginBinding {

    void onSaveInstanceState(@NonNull Bundle bundle);

    void onRestoreInstanceState(@Nullable Bundle bundle);

    void detachActivity();

    void attachToActivity(@NonNull d_2<Activity> activity, @NonNull Lifecycle lifecycle);

    void reattachActivity();

    boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void onNewIntent(@NonNull Intent intent);

    boolean onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults);

    void onUserLeaveHint();
}
