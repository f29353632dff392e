/*
 * Tracks which way the device is held, using the display rotation and the configuration's
 * portrait/landscape flag, and turns that into rotation degrees. start() registers a receiver for
 * configuration-change broadcasts and runs it once at once. Each run reads the current
 * orientation, tells the callback only when it differs from the stored one, and stores it. The
 * rotation getters combine the stored orientation (or a live reading while none is stored) with
 * the reverseLandscape flag and the sensor offset fixed at construction. stop() unregisters the
 * receiver so that start() can register again.
 */
package app.orientation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import bl0.o_2;

import app.res2.x0_2;

public class DisplayRotationTracker {
    /**
     * One filter is shared by every instance; it matches only configuration-change broadcasts.
     */
    private static final IntentFilter CONFIG_CHANGED_FILTER = new IntentFilter("android.intent.action.CONFIGURATION_CHANGED");
    private final Activity activity;
    private final x0_2 callback;
    /**
     * Null until the receiver first runs. While it is null, the getters read the live device
     * orientation instead.
     */
    private o_2.f_2 currentOrientation;
    /**
     * Non-null exactly while a receiver is registered; this is what makes start() and stop() safe
     * to repeat.
     */
    private BroadcastReceiver receiver;
    private final boolean reverseLandscape;
    private final int sensorOrientation;

    @NonNull
    public static DisplayRotationTracker create(@NonNull Activity activity, @NonNull x0_2 callback, boolean reverse, int sensorOrientation) {
        return new DisplayRotationTracker(activity, callback, reverse, sensorOrientation);
    }

    private DisplayRotationTracker(@NonNull Activity activity, @NonNull x0_2 callback, boolean reverseLandscape, int sensorOrientation) {
        this.activity = activity;
        this.callback = callback;
        this.reverseLandscape = reverseLandscape;
        this.sensorOrientation = sensorOrientation;
    }

    @VisibleForTesting
    static void dispatchIfChanged(o_2.f_2 newOrientation, o_2.f_2 oldOrientation, x0_2 callback) {
        if (!newOrientation.equals(oldOrientation)) {
            callback.p(newOrientation);
        }
    }

    public  int getCameraRotation() {
        return getCameraRotationFor(currentOrientation);
    }

    /**
     * PORTRAIT_DOWN maps to 180, LANDSCAPE_LEFT to 270, LANDSCAPE_RIGHT to 90, and anything else
     * to 0. reverseLandscape negates that value, the sensor offset is added, and the sum is
     * wrapped into 0–359. Example: LANDSCAPE_LEFT, reversed, sensor 90 gives -270 + 90 + 360 =
     * 180.
     */
    public  int getCameraRotationFor(@Nullable o_2.f_2 deviceOrientation) {
        int rotationDegrees;
        if (deviceOrientation == null) {
            deviceOrientation = getCurrentDeviceOrientation();
        }
        switch (deviceOrientation) {
            case PORTRAIT_DOWN:
                rotationDegrees = 180;
                break;
            case LANDSCAPE_LEFT:
                rotationDegrees = 270;
                break;
            case LANDSCAPE_RIGHT:
                rotationDegrees = 90;
                break;
            default:
                rotationDegrees = 0;
                break;
        }
        if (this.reverseLandscape) {
            rotationDegrees *= -1;
        }
        // Adding 360 before the modulo keeps a negated value non-negative as long as
        // sensorOrientation is not negative.
        return ((rotationDegrees + this.sensorOrientation) + 360) % 360;
    }

    @VisibleForTesting
    void updateOrientation() {
        // Storing only after dispatching means the callback sees the new value while the field
        // still holds the old one.
        o_2.f_2 newOrientation = getCurrentDeviceOrientation();
        dispatchIfChanged(newOrientation, this.currentOrientation, this.callback);
        this.currentOrientation = newOrientation;
    }


    @VisibleForTesting
    o_2.f_2 getOrientationForAngle(int angle) {
        int angle2 = angle + 45;
        if (getDefaultOrientation() == 2) {
            angle2 += 90;
        }
        o_2.f_2[] values = new o_2.f_2[]{o_2.f_2.PORTRAIT_UP, o_2.f_2.LANDSCAPE_LEFT, o_2.f_2.PORTRAIT_DOWN, o_2.f_2.LANDSCAPE_RIGHT};
        return values[(angle2 % 360) / 90];
    }

    @VisibleForTesting
    int getDefaultOrientation() {
        int naturalOrientation;
        Configuration currentConfiguration = this.activity.getResources().getConfiguration();
        int rotation = getDisplay().getRotation();
        if ((rotation == 0 || rotation == 2) && currentConfiguration.orientation == 2) {
            naturalOrientation = 2;
        } else if ((rotation != 1 && rotation != 3) || currentConfiguration.orientation != 1) {
            naturalOrientation = 1;
        } else {
            naturalOrientation = 2;
        }
        return naturalOrientation;
    }

    @VisibleForTesting
    Display getDisplay() {
        WindowManager windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }

    @Nullable
    public o_2.f_2 getCurrentOrientation() {
        return this.currentOrientation;
    }


    public int getCurrentRotation() {
        return getRotationForOrientation(this.currentOrientation);
    }

    /**
     * Chooses a base angle per orientation and adds the sensor offset plus 270, modulo 360.
     * PORTRAIT_UP therefore gives exactly the sensor offset: with sensor 90, 90 + 90 + 270 = 450 %
     * 360 = 90. Any value not listed keeps degrees at 0.
     */
    public int getRotationForOrientation(@Nullable o_2.f_2 orientation) {
        int degrees = 0;
        if (orientation == null) {
            orientation = getCurrentDeviceOrientation();
        }

        switch (orientation) {
            case PORTRAIT_UP:
                degrees = 90;
                break;
            case PORTRAIT_DOWN:
                degrees = 270;
                break;
            case LANDSCAPE_LEFT:
                // reverseLandscape swaps the two landscape angles between 0 and 180.
                degrees = this.reverseLandscape ? 180 : 0;
                break;
            case LANDSCAPE_RIGHT:
                degrees = this.reverseLandscape ? 0 : 180;
                break;
        }
        return (degrees + this.sensorOrientation + 270) % 360;
    }


    @VisibleForTesting
    o_2.f_2 getCurrentDeviceOrientation() {
        o_2.f_2 orientation;
        int rotation = getDisplay().getRotation();
        int currentOrientation = this.activity.getResources().getConfiguration().orientation;
        switch (currentOrientation) {
            case 1:
                // Display rotations 0 and 1 count as the upright or left variant; rotations 2 and
                // 3 count as the flipped one.
                orientation = (rotation == 0 || rotation == 1) ? o_2.f_2.PORTRAIT_UP : o_2.f_2.PORTRAIT_DOWN;
                break;
            case 2:
                orientation = (rotation == 0 || rotation == 1) ? o_2.f_2.LANDSCAPE_LEFT : o_2.f_2.LANDSCAPE_RIGHT;
                break;
            default:
                orientation = o_2.f_2.PORTRAIT_UP;
                break;
        }
        return orientation;
    }



    /**
     * Runs nothing if a receiver is already registered. Otherwise it registers the receiver and
     * calls it straight away with a null intent, which onReceive ignores. This seeds
     * currentOrientation and fires the first callback without waiting for a broadcast.
     */
    public void start() {
        if (this.receiver == null) {
            this.receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    DisplayRotationTracker.this.updateOrientation();
                }
            };
            this.activity.registerReceiver(this.receiver, CONFIG_CHANGED_FILTER);
            this.receiver.onReceive(this.activity, null);
        }
    }

    /**
     * Clears the receiver so that a later start() registers a new one. currentOrientation keeps
     * its last value.
     */
    public void stop() {
        if (this.receiver != null) {
            this.activity.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }
}
