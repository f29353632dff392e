package hilt.android.optional;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;

import hilt.android.entrypoints.Condition;

import androidx.activity.ComponentActivity;

import androidx.annotation.NonNull;

/**
 * Helper class for checking whether an android entry point (eg. Activity, Fragment, etc.) has been injected. This can be
 * used to ensure an entry point has been injected before using any optionally injected bindings.
 */
public final class OptionalInjectChecks {

  /**
   * Rejects null first, because the failure message below calls object.getClass().
   */
  private static boolean checkOptionalInjected(@NonNull Object object) {
    Preconditions.checkNotNull(object);
    // A type that does not implement Condition fails this check instead of returning false. A
    // false result therefore means a proper entry point that is not injected yet.
    Preconditions.checkArgument(
        object instanceof Condition,
        "'%s' is not an optionally injected android entry point. "
            + "Check that you have annotated the class with both @AndroidEntryPoint and @OptionalInject.",
        object.getClass());
    // The answer comes from the entry point's own Condition.check().
    return ((Condition) object).check();
  }

  /**
   * Returns whether the given service has been injected.
   */
  public static boolean isInjectedService (@NonNull Service service) {
    // Every typed overload shares one check. The parameter types only limit which entry point
    // kinds callers can pass.
    return checkOptionalInjected(service);
  }

  /**
   * Returns whether the given broadcast receiver has been injected.
   */
  public static boolean isInjectedReceiver(@NonNull BroadcastReceiver receiver) {
    return checkOptionalInjected(receiver);
  }

  /**
   * Returns whether the given view has been injected.
   */
  public static boolean isInjectedView(@NonNull View view) {
    return checkOptionalInjected(view);
  }

  /**
   * Returns whether the given fragment has been injected.
   */
  public static boolean isInjectedFragment(@NonNull Fragment fragment) {
    return checkOptionalInjected(fragment);
  }

  /**
   * Returns whether the given activity has been injected.
   */
  public static boolean isInjectedActivity(@NonNull ComponentActivity activity) {
    return checkOptionalInjected(activity);
  }

  private OptionalInjectChecks() {
  }
}
