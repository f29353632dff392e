package camera.focus;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Size;

import app.platform.PlatformChannel;

import app.res2.CameraFeatureHost;
import app.res2.CameraRegions;

import camera.feature.CameraFeature;
import camera.feature.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.orientation.SensorOrientationFeature;

/**
 * A {@link CameraFeature} which sets the point the camera should keep in focus. This is
 * applied through the camera2 {@link CaptureRequest#CONTROL_AF_REGIONS} key when the device
 * supports auto-focus regions.
 */
public class FocusPointFeature extends CameraFeature<Point> {

    // References to other components.
    @NonNull
    private final SensorOrientationFeature settings;

    // The focus point, or null when none is set.
    @Nullable
    private Point focusPoint;

    // The boundaries of the stream; they must be set before the focus point is updated.
    private Size cameraBoundaries;

    // The actual metering rectangle to use for this focus point.
    private MeteringRectangle meteringRectangle;

    /**
     * Creates a new focus point feature.
     */
    public FocusPointFeature(@NonNull CameraFeatureHost host, @NonNull SensorOrientationFeature orientation) {
        super(host);
        this.settings = orientation;
    }

    // Rebuilds the metering rectangle from the camera boundaries, the orientation and the
    // focus point.
    private void updateMeteringRectangle() {
        // This check runs before the null check on focusPoint. Clearing the point with
        // setFocusPoint(null) therefore also throws until setCameraBoundaries has been called.
        if (cameraBoundaries == null) {
            throw new AssertionError("The cameraBoundaries should be set (using " +
                    "`FocusPointFeature.setCameraBoundaries(Size)`) before updating the focus point.");
        }
        if (focusPoint == null) {
            meteringRectangle = null;
        } else {
            // A locked orientation takes priority over the tracked device orientation.
            PlatformChannel.DeviceOrientation orientation = settings.getLockedOrientation();
            if (orientation == null) {
                // No locked orientation: fall back to the tracker's last known orientation.
                orientation = settings.getOrientationTracker().getLastOrientation();
            }
            meteringRectangle = CameraRegions.toMeteringRectangle(cameraBoundaries, focusPoint.x, focusPoint.y, orientation);
        }
    }

    @Override
    public boolean isSupported() {
        // A null maximum counts as unsupported, and so does a maximum of 0.
        Integer max = host.getMaxAutoFocusRegions();
        return max != null && max > 0;
    }


    @Override
    public void setFocusPoint(@Nullable Point focusPoint) {
        // A point missing either coordinate counts as no point. That clears the metering
        // rectangle.
        this.focusPoint = (focusPoint == null || focusPoint.x == null || focusPoint.y == null)
                ? null : focusPoint;
        updateMeteringRectangle();
    }

    @NonNull
    @Override
    public String getName() {
        return "FocusPointFeature";
    }

    @Override
    public void applyToRequest(@NonNull CaptureRequest.Builder builder) {
        // When regions are unsupported, the builder's CONTROL_AF_REGIONS value is left as it was
        // rather than cleared.
        if (!isSupported()) return;
        // With no rectangle, the key is set to null instead of an empty array.
        builder.set(CaptureRequest.CONTROL_AF_REGIONS,
                meteringRectangle == null ? null : new MeteringRectangle[] {meteringRectangle});
    }

    /**
     * Sets the size the focus point is mapped into and updates the metering rectangle.
     *
     * @param size the new width and height
     */
    public void setCameraBoundaries(@NonNull Size size) {
        // The size must be assigned before the update, because updateMeteringRectangle throws
        // while it is null. An existing focus point is re-mapped into the new size.
        this.cameraBoundaries = size;
        updateMeteringRectangle();
    }

    /**
     * Returns the current desired focus point (which may be null).
     */
    @SuppressLint("KotlinPropertyAccess")
    @Nullable
    @Override
    public Point getFocusPoint() {
        return focusPoint;
    }
}
