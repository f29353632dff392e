package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import f80.g_2;

import h8.z_2;

import n80.a0_2;

import r.l_2;
import androidx.annotation.NonNull;

/**
 * Helper for blending elevation (surface tint) overlay color over views.
 */
public class ElevationOverlay {

  /**
   * Together with ALPHA_OFFSET this gives opacity = (2 + 4.5 * ln(1 + elevation / density)) / 100.
   */
  private static final float LOG_SCALE = 4.5f;

  private static final float ALPHA_OFFSET = 2f;

  /**
   * round(255 * 0.02) = round(5.1) = 5, the alpha passed along with overlayColor.
   */
  private static final int OVERLAY_ALPHA_SHIFT = (int) Math.round(255 * 0.02);

  private final boolean enabled;

  @l_2
  private final int surfaceColor;
  @l_2 private final int overlayColor;
  @l_2 private final int backgroundColor;
  //显示密度
  private final float displayDensity;

  /**
   * These arguments are positional and must follow the order of the five-argument constructor:
   * enabled, surfaceColor, overlayColor, backgroundColor, density.
   */
  public ElevationOverlay(@NonNull final Context context) {
    this(
        //判断在Theme中是否设置了elevationOverlayEnabled
        u80.b_2.b(context, u70.a_2.c_2.q5, false),
        //返回Theme对于该属性的颜色值
        g_2.b(context, u70.a_2.c_2.p5, 0),
        //返回Theme对于该属性的颜色值
        g_2.b(context, u70.a_2.c_2.o5, 0),
        //返回Theme对于该属性的颜色值
        g_2.b(context, u70.a_2.c_2.m3, 0),
        context.getResources().getDisplayMetrics().density);
  }

  private boolean isBackgroundColor(@l_2 int colorSurface) {
    return z_2.D(colorSurface, 255) == backgroundColor;
  }

  public int alphaForElevation(final float elevation) {
    return Math.round(opacityForElevation(elevation) * 255);
  }

  /**
   * Density 2 and elevation 2 give ln(2) ≈ 0.693, so (2 + 3.12) / 100 ≈ 0.051, which
   * alphaForElevation rounds to 13. The cap of 1 is reached only when elevation / density passes
   * about 2.9 billion.
   */
  public float opacityForElevation(final float elevation) {
    // A density of zero would make the division below divide by zero. Zero or negative elevation
    // gets no overlay.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }
    return Math.min(
            ((ALPHA_OFFSET + (LOG_SCALE * (float) (Math.log1p(elevation / displayDensity)))))
                / 100f,
            1f);
  }

  @l_2
  public int blendOverlay(
      @l_2 final int color, final float elevation) {
    float fraction = opacityForElevation(elevation);
    // The input's own alpha is read here and passed to the final call, while blending itself uses
    // 255.
    int alpha = Color.alpha(color);
    int colorWithOverlay = g_2.m(z_2.D(color, 255),
        surfaceColor, fraction);
    // This runs only when there is some elevation and overlayColor is nonzero.
    if (fraction > 0 && overlayColor != 0) {
      colorWithOverlay = g_2.l(colorWithOverlay,
          z_2.D(overlayColor, OVERLAY_ALPHA_SHIFT));
    }
    return z_2.D(colorWithOverlay, alpha);
  }

  @l_2
  public int blendOverlayForView(
      @l_2 final int color,
      final float elevation,
      @NonNull final View view) {
    return blendOverlay(color, elevation + getViewElevation(view));
  }

  @l_2
  public int blendIfSurface(
      @l_2 final int color, final float elevation) {
    // When the overlay is disabled, or the color does not match backgroundColor, the input is
    // returned unchanged.
    return enabled && isBackgroundColor(color)
        ? blendOverlay(color, elevation)
        : color;
  }

  @l_2
  public int blendIfSurfaceForView(
      @l_2 final int color,
      final float elevation,
      @NonNull final View view) {
    return blendIfSurface(color, elevation + getViewElevation(view));
  }

  @l_2
  public int surfaceColorForElevation(final float elevation) {
    // Because this goes through blendIfSurface, it returns backgroundColor as is when the overlay
    // is disabled.
    return blendIfSurface(backgroundColor, elevation);
  }

  @l_2
  public int surfaceColorForElevationView(
      final float elevation, @NonNull final View view) {
    return surfaceColorForElevation(elevation + getViewElevation(view));
  }


  public float getViewElevation(@NonNull final View view) {
    return a0_2.i(view);
  }

  /* accessors */

  @l_2
  public int getSurfaceColor() {
    return surfaceColor;
  }

  @l_2
  public int getBackgroundColor() {
    return backgroundColor;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public ElevationOverlay(
      final boolean enabled,
      @l_2 final int surfaceColor,
      @l_2 final int overlayColor,
      @l_2 final int backgroundColor,
      final float deviceDensity) {
    this.enabled = enabled;
    this.surfaceColor = surfaceColor;
    this.overlayColor = overlayColor;
    this.backgroundColor = backgroundColor;
    this.displayDensity = deviceDensity;
  }
}
