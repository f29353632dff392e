/*
 * Supplies AppSettingsRepositoryImpl instances through Dagger's Factory interface, from nine
 * providers: preference contracts, app and device info, a token API, the agent-status API, error
 * wrapping, dispatchers and WorkManager. The constructor or the static create stores the
 * providers. Each get() then resolves all nine and passes them to newInstance, which calls the
 * repository constructor. Nothing is cached here, so every get() builds a new repository and asks
 * each provider again.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import com.prinonia.businessapp.core.data.remote.agentstatus.AgentStatusApiService;

import androidx.work.WorkManager;

import app.common.DispatcherProvider;
import app.model.AppInfo;
import app.model.Device;
import app.prefs.CorePreferenceContract;
import app.prefs.SessionPreferenceContract;
import api.session.TokenApi;
import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgentStatusViewModelFactory implements Factory<AppSettingsRepositoryImpl> {
  /**
   * Go by the declared type, not the field name, when tracing which dependency fills which
   * constructor slot: sessionProvider yields the CorePreferenceContract, clockProvider the
   * TokenApi and navigatorProvider the WorkManager.
   */
  private final Provider<CorePreferenceContract> sessionProvider;

  private final Provider<SessionPreferenceContract> profileProvider;

  private final Provider<AppInfo> settingsProvider;

  private final Provider<Device> preferencesProvider;

  private final Provider<TokenApi> clockProvider;

  private final Provider<AgentStatusApiService> apiService;

  private final Provider<ErrorWrapper> repository;

  private final Provider<DispatcherProvider> configProvider;

  private final Provider<WorkManager> navigatorProvider;

  public AgentStatusViewModelFactory(Provider<CorePreferenceContract> sessionProvider,
      Provider<SessionPreferenceContract> profileProvider, Provider<AppInfo> settingsProvider,
      Provider<Device> preferencesProvider, Provider<TokenApi> clockProvider,
      Provider<AgentStatusApiService> apiService, Provider<ErrorWrapper> repository,
      Provider<DispatcherProvider> configProvider,
      Provider<WorkManager> navigatorProvider) {
    // Providers are stored as given, without null checks, and none is queried here; a null
    // provider only shows up as a NullPointerException when get() first dereferences it.
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
    this.apiService = apiService;
    this.repository = repository;
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AppSettingsRepositoryImpl get() {
    // Java evaluates the arguments left to right, so providers are queried in field order. If one
    // throws, the later ones are never asked and no repository is built; otherwise each call
    // yields a fresh AppSettingsRepositoryImpl.
    return newInstance(sessionProvider.get(), profileProvider.get(), settingsProvider.get(), preferencesProvider.get(), clockProvider.get(), apiService.get(), repository.get(), configProvider.get(), navigatorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order and
   * returning a new factory on every call.
   */
  public static AgentStatusViewModelFactory create(
      Provider<CorePreferenceContract> sessionProvider,
      Provider<SessionPreferenceContract> profileProvider,
      Provider<AppInfo> settingsProvider, Provider<Device> preferencesProvider,
      Provider<TokenApi> clockProvider, Provider<AgentStatusApiService> apiService,
      Provider<ErrorWrapper> repository, Provider<DispatcherProvider> configProvider,
      Provider<WorkManager> navigatorProvider) {
    return new AgentStatusViewModelFactory(sessionProvider, profileProvider, settingsProvider, preferencesProvider, clockProvider, apiService, repository, configProvider, navigatorProvider);
  }

  /**
   * Takes already-resolved dependencies and bypasses the providers entirely; get() passes its
   * values in exactly this parameter order.
   */
  public static AppSettingsRepositoryImpl newInstance(CorePreferenceContract sessionProvider,
      SessionPreferenceContract profileProvider, AppInfo settingsProvider,
      Device preferencesProvider, TokenApi clockProvider, AgentStatusApiService apiService,
      ErrorWrapper repository, DispatcherProvider configProvider, WorkManager navigatorProvider) {
    // Values reach the repository constructor unchanged and in the same order, with no validation
    // in between.
    return new AppSettingsRepositoryImpl(sessionProvider, profileProvider, settingsProvider, preferencesProvider, clockProvider, apiService, repository, configProvider, navigatorProvider);
  }
}
