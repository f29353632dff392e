package moduleinstall;

import com.google.android.gms.tasks.Task;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.api.OptionalModuleApi;

/**
 * Client interface to the Module Install API.
 *
 * <p>To get an instance of ModuleInstallClient, use {@link ModuleInstall}.
 */
public interface ModuleInstallClient extends HasApiKey<Api.ApiOptions.NoOptions> {

  /**
   * Requests to install the modules specified by the given {@link ModuleInstallRequest}.
   */
  @ResultIgnorabilityUnspecified
  @NonNull
  Task<ModuleInstallResponse> installModules(@NonNull ModuleInstallRequest request);

  /**
   * Registers a listener for install status updates.
   *
   * @param listener the listener of status updates
   */
  @ResultIgnorabilityUnspecified
  @NonNull
  Task<Boolean> registerListener(@NonNull InstallStatusListener listener);

  /**
   * Defers the installation of the modules specified by the given {@link OptionalModuleApi}s.
   */
  @NonNull
  Task<Void> deferredInstall(@NonNull OptionalModuleApi... apis);

  /** Defers the uninstallation of the modules specified by the given {@link OptionalModuleApi}s. */
  @NonNull
  Task<Void> deferredUninstall(@NonNull OptionalModuleApi... apis);

  /** Checks whether all modules specified by the given {@link OptionalModuleApi}s are available. */
  @NonNull
  Task<ModuleAvailabilityResponse> areModulesAvailable(@NonNull OptionalModuleApi... apis);

  /**
   * Returns a {@link ModuleInstallIntentResponse} holding an intent to install the modules
   * specified by the given {@link OptionalModuleApi}s.
   */
  @NonNull
  Task<ModuleInstallIntentResponse> getInstallModulesIntent(@NonNull OptionalModuleApi... apis);
}
