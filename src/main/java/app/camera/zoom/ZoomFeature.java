/*
 * Holds a requested zoom value for a camera and writes it into a capture request builder, either
 * as a zoom ratio or as a sensor crop rectangle, depending on e1_2.g(). The constructor fixes the
 * min and max bounds once. d() stores a new value, and e() applies it clamped to those bounds
 * through ZoomMath.
 */
package app.camera.zoom;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;

import app.res2.e1_2;
import app.res2.i0_2;

import jl0.a_2;

import androidx.annotation.NonNull;

public class ZoomFeature extends a_2<Float> {

  private static final Float DEFAULT_ZOOM = 1.0f;

  private final Rect sensorRect;
  private final Float maxZoom;
  private Float minZoom;
  private final boolean supported;
  @NonNull private Float zoomRatio = DEFAULT_ZOOM;

  public ZoomFeature(@NonNull i0_2 cameraTraitHost) {
    super(cameraTraitHost);
    this.minZoom = DEFAULT_ZOOM;
    this.sensorRect = cameraTraitHost.f();
    // With no sensor rectangle, min and max are both 1.0, so the feature reports itself
    // unsupported.
    if (sensorRect == null) {
      this.maxZoom = minZoom;
      this.supported = false;
    } else {
      if (e1_2.g()) {
        this.minZoom = cameraTraitHost.b();
        this.maxZoom = cameraTraitHost.l();
      } else {
        this.minZoom = DEFAULT_ZOOM;

        Float maxZoom = cameraTraitHost.e();
        // A missing maximum, or one below 1.0, collapses the range to 1.0..1.0.
        if (maxZoom == null || maxZoom < minZoom) {
          this.maxZoom = minZoom;
        } else {
          this.maxZoom = maxZoom;
        }
      }

      // Supported only when the range is non-empty: for example, min 1.0 and max 4.0 give true,
      // while equal bounds give false.
      supported = Float.compare(maxZoom, minZoom) > 0;
    }
  }

  @Override
  public boolean a() {
    return supported;
  }

  @NonNull
  @Override
  public String b() {
    return "ZoomLevelFeature";
  }

  @Override
  public void e(@NonNull CaptureRequest.Builder requestBuilder) {
    // An unsupported camera leaves the request untouched.
    if (!a()) return;
    if (e1_2.g()) {
      requestBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, ZoomMath.computeZoomRatio(zoomRatio, minZoom, maxZoom));
    } else {
      Rect zoomRect = ZoomMath.computeCropRegion(zoomRatio, sensorRect, minZoom, maxZoom);
      requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);
    }
  }

  public float getMaxZoom() {
    return maxZoom;
  }

  public float getMinZoom() {
    return minZoom;
  }

  @SuppressLint("KotlinPropertyAccess")
  @NonNull
  @Override
  public Float c() {
    return zoomRatio;
  }

  @Override
  public void d(@NonNull Float zoomRatio) {
    this.zoomRatio = zoomRatio;
  }
}
