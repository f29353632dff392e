/*
 * Tells whether the platform level is at or above API 23, 24, 26, 28, 30 or 31 by comparing one
 * shared static level with the matching Build.VERSION_CODES constant. The level is copied from
 * SDK_INT when the class loads, and each check rereads it, so a test can assign another value
 * before calling.
 */
package app.res2;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

public class AndroidVersion {

  @SuppressLint("AnnotateVersionCheck")
  @VisibleForTesting
  public static int sdkInt = android.os.Build.VERSION.SDK_INT;

  @RequiresApi(api = Build.VERSION_CODES.P)
  public static boolean isAtLeastApi28() {
    return sdkInt >= Build.VERSION_CODES.P;
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  public static boolean isAtLeastApi26() {
    return sdkInt >= Build.VERSION_CODES.O;
  }

  @RequiresApi(api = Build.VERSION_CODES.S)
  public static boolean isAtLeastApi31() {
    return sdkInt >= Build.VERSION_CODES.S;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  public static boolean isAtLeastApi23() {
    return sdkInt >= Build.VERSION_CODES.M;
  }

  /**
   * Same comparison as isAtLeastApi28, so for a given sdkInt the two return the same result.
   */
  @RequiresApi(api = Build.VERSION_CODES.P)
  public static boolean isAtLeastApi28Compat() {
    return sdkInt >= Build.VERSION_CODES.P;
  }

  @RequiresApi(api = Build.VERSION_CODES.N)
  public static boolean isAtLeastApi24() {
    return sdkInt >= Build.VERSION_CODES.N;
  }

  @RequiresApi(api = Build.VERSION_CODES.R)
  public static boolean isAtLeastApi30() {
    return sdkInt >= Build.VERSION_CODES.R;
  }
}
