/*
 * Turns a requested zoom into request values: either a ratio clamped to the bounds, or a crop
 * rectangle centred on the sensor whose half-width and half-height shrink by that ratio.
 */
package app.camera.zoom;

import android.graphics.Rect;

import androidx.annotation.NonNull;

final class ZoomMath {

  static Float computeZoomRatio(float rawValue, float min, float max) {
    return androidx.core.math.MathUtils.clamp(rawValue, min, max);
  }

  static Rect computeCropRegion(float rawValue, @NonNull Rect sensorRect, float min, float max) {
    float zoomRatio = computeZoomRatio(rawValue, min, max);

    int centreX = sensorRect.width() / 2;
    int centreY = sensorRect.height() / 2;

    // Example: width 4000 at ratio 2.0 gives half-width 1000, so the crop spans 1000..3000.
    int cropW = (int) (0.5f * sensorRect.width() / zoomRatio);
    int cropH = (int) (0.5f * sensorRect.height() / zoomRatio);

    return new Rect(centreX - cropW, centreY - cropH, centreX + cropW, centreY + cropH);
  }
}
