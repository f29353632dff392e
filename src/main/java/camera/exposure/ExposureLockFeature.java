package camera.exposure;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import app.res2.CameraFeatureHost;

import features.CameraFeature;

import r.o0_2;

public class ExposureLockFeature extends CameraFeature<ExposureLockMode> {
    @o0_2
    private ExposureLockMode mode;

    public ExposureLockFeature(@o0_2 CameraFeatureHost cameraFeatureHost) {
        super(cameraFeatureHost);
        // Starts in auto, so requests built before any setMode call carry AE lock false.
        mode = ExposureLockMode.auto;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @o0_2
    @Override
    public String getName() {
        return "ExposureLockFeature";
    }

    @Override
    public void applyToRequest(@o0_2 CaptureRequest.Builder builder) {
        if (!isSupported())
            return;
        // Writes false for auto rather than leaving the key unset, so a later request always
        // clears an earlier lock.
        builder.set(CaptureRequest.CONTROL_AE_LOCK, mode == ExposureLockMode.locked);
    }

    @Override
    @SuppressLint("KotlinPropertyAccess")
    @o0_2
    public ExposureLockMode getMode() {
        return mode;
    }

    @Override
    public void setMode(@o0_2 ExposureLockMode mode) {
        this.mode = mode;
    }
}
