/*
 * Keeps an exposure lock mode, starting at auto, and copies it into camera2 capture requests.
 * setMode only changes the stored value, and each later applyToRequest call writes it, so a
 * request built before setMode keeps the old lock state.
 */
package camera.exposure;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import app.res2.CameraFeatureHost;

import features.CameraFeature;

import androidx.annotation.NonNull;

public class ExposureLockFeature extends CameraFeature<ExposureLockMode> {
    @NonNull
    private ExposureLockMode mode;

    public ExposureLockFeature(@NonNull CameraFeatureHost cameraFeatureHost) {
        super(cameraFeatureHost);
        mode = ExposureLockMode.auto;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @NonNull
    @Override
    public String getName() {
        return "ExposureLockFeature";
    }

    @Override
    public void applyToRequest(@NonNull CaptureRequest.Builder builder) {
        if (!isSupported())
            return;
        // Any mode other than locked, which here can only be auto, sets CONTROL_AE_LOCK to false
        // and so releases an earlier lock.
        builder.set(CaptureRequest.CONTROL_AE_LOCK, mode == ExposureLockMode.locked);
    }

    @Override
    @SuppressLint("KotlinPropertyAccess")
    @NonNull
    public ExposureLockMode getMode() {
        return mode;
    }

    @Override
    public void setMode(@NonNull ExposureLockMode mode) {
        this.mode = mode;
    }
}
