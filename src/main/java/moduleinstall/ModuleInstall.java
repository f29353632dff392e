package moduleinstall;

import android.app.Activity;
import android.content.Context;

import moduleinstallimpl.ModuleInstallClientImpl;

import androidx.annotation.NonNull;

/**
 * Main entry point for the Module Install APIs.
 *
 * <p>To access client methods, call either {@link #getClient(Activity)} or {@link
 * #getClient(Context)}.
 */
public final class ModuleInstall {

  /** Creates a new {@link ModuleInstallClient} bound to the given Activity. */
  @NonNull
  public static ModuleInstallClient getClient(@NonNull Activity activity) {
    // Every call builds a new client; nothing here caches or shares instances.
    return new ModuleInstallClientImpl(activity);
  }

  /** Creates a new {@link ModuleInstallClient} bound to the given Context. */
  @NonNull
  public static ModuleInstallClient getClient(@NonNull Context context) {
    return new ModuleInstallClientImpl(context);
  }

  /**
   * Only static factories; the class is not meant to be instantiated.
   */
  private ModuleInstall() {}
}
