package helpers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Size of the screen in pixels, and dp to pixel conversion, for the onboarding layouts. */
public final class ScreenUtils {

  private ScreenUtils() {}

  /** Width and height of the screen in pixels. */
  public static int[] getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new int[] {metrics.widthPixels, metrics.heightPixels};
  }

  public static int dpToPx(float dp, Context context) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics()));
  }
}
