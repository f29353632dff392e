/*
 * A camera feature whose value is an integer sensor orientation. It also owns a
 * DisplayRotationTracker and an optional locked orientation. The constructor first stores the
 * host's o() value via d(), then passes that value to the tracker as its fixed sensor offset and
 * sets reverse mode when the host's a() is 0. It then starts the tracker, so broadcasts are
 * tracked as soon as the feature exists. Later calls to d() change only c()'s value, not the
 * offset the tracker already holds. a() always reports true, and e() leaves the capture request
 * unchanged.
 */
package app.orientation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bl0.o_2;

import app.res2.i0_2;
import app.res2.x0_2;

import jl0.a_2;

public class SensorOrientationFeature extends a_2<Integer> {
    @Nullable
    private o_2.f_2 lockedOrientation;
    @NonNull
    private Integer currentValue = 0;
    @NonNull
    private final DisplayRotationTracker orientationTracker;

    public SensorOrientationFeature(@NonNull i0_2 cameraFeatureHost, @NonNull Activity activity, @NonNull x0_2 certificateInfoCallback) {
        super(cameraFeatureHost);
        d(cameraFeatureHost.o());
        // currentValue here already holds the host's o() value set just above. It is unboxed into
        // the tracker's final int, so it is fixed from this point.
        orientationTracker = DisplayRotationTracker.create(activity, certificateInfoCallback, cameraFeatureHost.a() == 0, currentValue);
        this.orientationTracker.start();
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    @NonNull
    public String b() {
        return "SensorOrientationFeature";
    }

    @Override
    public void e(@NonNull CaptureRequest.Builder builder) {
    }

    @NonNull
    public DisplayRotationTracker getOrientationTracker() {
        return this.orientationTracker;
    }

    @Nullable
    public o_2.f_2 getLockedOrientation() {
        return this.lockedOrientation;
    }





    public void setLockedOrientation(@NonNull o_2.f_2 lockedOrientation) {
        this.lockedOrientation = lockedOrientation;
    }

    @Override
    @SuppressLint({"KotlinPropertyAccess"})
    public @NonNull Integer c() {
        return this.currentValue;
    }

    @Override
    public void d(@NonNull Integer num) {
        this.currentValue = num;
    }

    public void clearLockedOrientation() {
        this.lockedOrientation = null;
    }
}
