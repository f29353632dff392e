/*
 * A Button that styles itself as a sign-in button. The constructor ignores the caller's
 * attributes. configure then sets the typeface, size, minimum dimensions, tinted background, text
 * color and label from a button size of 0 to 2 and a color scheme of 0 to 2. pickColor maps the
 * scheme to one of three resources and throws for anything else.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.Preconditions;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.gms.common.util.DeviceProperties;

public final class SignInButton extends Button {
  /**
   * The attrs argument is never used. The superclass gets a null attribute set and a fixed default
   * style attribute.
   */
  public SignInButton(Context context, @Nullable AttributeSet attrs) {
    super(context, null, 16842824);
  }

  /**
   * Scheme 0 returns value0, 1 returns value1 and 2 returns value2; any other scheme throws. For
   * example, scheme 1 with the drawables passed below picks the dark one.
   */
  private static final int pickColor(int colorScheme, int value0, int value1, int value2) {
    switch (colorScheme) {
      default:
        throw new IllegalStateException("Unknown color scheme: " + colorScheme);
      case 2:
        return value2;
      case 1:
        return value1;
      case 0:
        break;
    }
    return value0;
  }

  /**
   * Validation happens partway through. An unknown color scheme throws after the typeface and
   * minimum sizes are set, and an unknown size throws before the background is set.
   */
  public final void configure(Resources resources, int buttonSize, int colorScheme) {
    setTypeface(Typeface.DEFAULT_BOLD);
    setTextSize(14.0F);
    // Converts 48 dp to pixels, rounded to nearest. At density 2.0 this is 96.5, which is stored
    // as 96.
    int minSize = (int)((resources.getDisplayMetrics()).density * 48.0F + 0.5F);
    setMinHeight(minSize);
    setMinWidth(minSize);
    // Schemes 1 and 2 pass the same dark resource, so they look alike here.
    int background = pickColor(colorScheme, com.google.android.gms.base.R.drawable.common_google_signin_btn_icon_light, com.google.android.gms.base.R.drawable.common_google_signin_btn_icon_dark, com.google.android.gms.base.R.drawable.common_google_signin_btn_icon_dark);
    int wideBackground = pickColor(colorScheme, com.google.android.gms.base.R.drawable.common_google_signin_btn_text_light, com.google.android.gms.base.R.drawable.common_google_signin_btn_text_dark, com.google.android.gms.base.R.drawable.common_google_signin_btn_text_dark);
    // Sizes 0 and 1 use the wide background, size 2 keeps the narrow one.
    switch (buttonSize) {
      default:
        throw new IllegalStateException("Unknown button size: " + buttonSize);
      case 0:
      case 1:
        background = wideBackground;
        break;
      case 2:
        break;
    }
    // Wrapping the drawable lets the tint list and tint mode below apply to it.
    Drawable drawable = DrawableCompat.wrap(resources.getDrawable(background));
    DrawableCompat.setTintList(drawable, resources.getColorStateList(com.google.android.gms.base.R.color.common_google_signin_btn_tint));
    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
    setBackgroundDrawable(drawable);
    // checkNotNull throws if the color state list is null, instead of passing null to
    // setTextColor.
    setTextColor(Preconditions.checkNotNull(resources.getColorStateList(pickColor(colorScheme, com.google.android.gms.base.R.color.common_google_signin_btn_text_light, com.google.android.gms.base.R.color.common_google_signin_btn_text_dark, com.google.android.gms.base.R.color.common_google_signin_btn_text_dark))));
    // Size 2 shows no label, size 1 the short string and size 0 the long string.
    switch (buttonSize) {
      default:
        throw new IllegalStateException("Unknown button size: " + buttonSize);
      case 2:
        setText(null);
        break;
      case 1:
        setText(resources.getString(com.google.android.gms.base.R.string.common_signin_button_text));
        break;
      case 0:
        setText(resources.getString(com.google.android.gms.base.R.string.common_signin_button_text_long));
        break;
    }
    // Clears any transformation method, so the label appears exactly as loaded.
    setTransformationMethod(null);
    // Gravity is changed only on wearables; elsewhere it stays as the style sets it.
    if (DeviceProperties.isWearable(getContext())) {
      setGravity(19);
    }
  }
}
