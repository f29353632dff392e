/*
 * Computes how strongly a color should be tinted for a given elevation and blends that tint into
 * colors. The curve in opacityForElevation feeds blendOverlay, which every other blending method
 * funnels into. The blendIfSurface family tints only when the overlay is enabled and the input
 * matches the stored background, and the ForView variants first add the ancestors' elevation. All
 * state is immutable and set once by a constructor.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.internal.ViewUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Helper for blending elevation (surface tint) overlay color over views.
 */
public class ElevationOverlay {

  private static final float LOG_SCALE = 4.5f;

  private static final float ALPHA_OFFSET = 2f;

  /**
   * Evaluates to 5 (255 × 0.02 = 5.1, rounded) and is the fixed alpha given to overlayColor in the
   * second blend step.
   */
  private static final int OVERLAY_ALPHA_SHIFT = (int) Math.round(255 * 0.02);

  private final boolean enabled;

  @ColorInt
  private final int surfaceColor;
  @ColorInt private final int overlayColor;
  @ColorInt private final int backgroundColor;
  //显示密度
  private final float displayDensity;

  /**
   * Mind the argument order: the elevationOverlayColor attribute becomes surfaceColor, the accent
   * attribute becomes overlayColor, and colorSurface becomes backgroundColor. A color missing from
   * the theme yields 0, and an overlayColor of 0 skips the second blend layer.
   */
  public ElevationOverlay(@NonNull final Context context) {
    this(
        //判断在Theme中是否设置了elevationOverlayEnabled
        com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.elevationOverlayEnabled, false),
        //返回Theme对于该属性的颜色值
        MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayColor, 0),
        //返回Theme对于该属性的颜色值
        MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayAccentColor, 0),
        //返回Theme对于该属性的颜色值
        MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  /**
   * Forces the candidate to full opacity before an exact comparison, so a translucent variant of
   * the background matches, while a backgroundColor with alpha below 255 can never match.
   */
  private boolean isBackgroundColor(@ColorInt int colorSurface) {
    return ColorUtils.setAlphaComponent(colorSurface, 255) == backgroundColor;
  }

  public int alphaForElevation(final float elevation) {
    return Math.round(opacityForElevation(elevation) * 255);
  }

  /**
   * Example: elevation 2 with density 2 gives log1p(1) ≈ 0.693, times 4.5 ≈ 3.12, plus 2 ≈ 5.12,
   * divided by 100 ≈ 0.051; alphaForElevation then rounds 0.051 × 255 ≈ 13.05 to 13.
   */
  public float opacityForElevation(final float elevation) {
    // Zero or negative density or elevation yields no tint, which also guards the division by
    // density.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }
    // The min caps the result at 1 (fully opaque) for very large elevations.
    return Math.min(
            ((ALPHA_OFFSET + (LOG_SCALE * (float) (Math.log1p(elevation / displayDensity)))))
                / 100f,
            1f);
  }

  @ColorInt
  public int blendOverlay(
      @ColorInt final int color, final float elevation) {
    float fraction = opacityForElevation(elevation);
    // The input alpha is saved here and reapplied at the end, so blending works on an opaque copy
    // and the result keeps the caller's transparency.
    int alpha = Color.alpha(color);
    int colorWithOverlay = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255),
        surfaceColor, fraction);
    // The second layer is skipped when there is no tint at all or no overlay color was resolved.
    if (fraction > 0 && overlayColor != 0) {
      colorWithOverlay = MaterialColors.layer(colorWithOverlay,
          ColorUtils.setAlphaComponent(overlayColor, OVERLAY_ALPHA_SHIFT));
    }
    return ColorUtils.setAlphaComponent(colorWithOverlay, alpha);
  }

  @ColorInt
  public int blendOverlayForView(
      @ColorInt final int color,
      final float elevation,
      @NonNull final View view) {
    // Adds the elevation of the view's ancestors, as reported by
    // ViewUtils.getParentAbsoluteElevation, to the given elevation before blending.
    return blendOverlay(color, elevation + getViewElevation(view));
  }

  @ColorInt
  public int blendIfSurface(
      @ColorInt final int color, final float elevation) {
    // A color that does not match the background, or any color while disabled, is returned
    // unchanged.
    return enabled && isBackgroundColor(color)
        ? blendOverlay(color, elevation)
        : color;
  }

  @ColorInt
  public int blendIfSurfaceForView(
      @ColorInt final int color,
      final float elevation,
      @NonNull final View view) {
    return blendIfSurface(color, elevation + getViewElevation(view));
  }

  @ColorInt
  public int surfaceColorForElevation(final float elevation) {
    // Starts from the stored background, so when enabled and backgroundColor is opaque, the result
    // is that color tinted for the elevation.
    return blendIfSurface(backgroundColor, elevation);
  }

  @ColorInt
  public int surfaceColorForElevationView(
      final float elevation, @NonNull final View view) {
    return surfaceColorForElevation(elevation + getViewElevation(view));
  }


  public float getViewElevation(@NonNull final View view) {
    return ViewUtils.getParentAbsoluteElevation(view);
  }

  /* accessors */

  @ColorInt
  public int getSurfaceColor() {
    return surfaceColor;
  }

  @ColorInt
  public int getBackgroundColor() {
    return backgroundColor;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Takes resolved values directly with no theme lookup; deviceDensity is stored as
   * displayDensity.
   */
  public ElevationOverlay(
      final boolean enabled,
      @ColorInt final int surfaceColor,
      @ColorInt final int overlayColor,
      @ColorInt final int backgroundColor,
      final float deviceDensity) {
    this.enabled = enabled;
    this.surfaceColor = surfaceColor;
    this.overlayColor = overlayColor;
    this.backgroundColor = backgroundColor;
    this.displayDensity = deviceDensity;
  }
}
