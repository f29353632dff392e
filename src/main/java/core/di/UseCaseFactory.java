/*
 * Produces the RequestHeaderInterceptor that HttpClientEntryFactory pairs with the error
 * interceptor, by passing nine collaborators to NetworkModule.provideRequestInterceptor: core and
 * session preferences, a ScreenTracker, AppInfo, Device, the LocationService, the AuthService, a
 * CoroutineScope and a NetworkChecker. get() resolves all nine providers on every call, left to
 * right, and keeps nothing between calls. Its inputs are the types built by ServiceBundleFactory,
 * AuthRepositoryFactory, DataSourceFactory and ContextSessionStoreFactory, so building this
 * interceptor pulls those bindings first.
 */
package core.di;

import app.location3.AuthService;

import app.location3.LocationService;

import app.location3.NetworkChecker;

import app.model.AppInfo;

import app.model.Device;

import app.network.RequestHeaderInterceptor;

import app.prefs.CorePreferenceContract;

import app.prefs.SessionPreferenceContract;

import app.screen.tracking.ScreenTracker;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UseCaseFactory implements Factory<RequestHeaderInterceptor> {
  /**
   * Each field's generic type, not its name, says what it holds: prefsProvider yields a
   * ScreenTracker, contextProvider a CoroutineScope and errorProvider a NetworkChecker.
   */
  private final Provider<CorePreferenceContract> sourceProvider;

  private final Provider<SessionPreferenceContract> settingsProvider;

  private final Provider<ScreenTracker> prefsProvider;

  private final Provider<AppInfo> adapterProvider;

  private final Provider<Device> mapperProvider;

  private final Provider<LocationService> repoProvider;

  private final Provider<AuthService> authProvider;

  private final Provider<CoroutineScope> contextProvider;

  private final Provider<NetworkChecker> errorProvider;

  /**
   * All nine parameter types are distinct, so the compiler rejects a reordered argument list; the
   * constructor and create() must keep the same order as provideUseCase.
   */
  public UseCaseFactory(Provider<CorePreferenceContract> sourceProvider,
      Provider<SessionPreferenceContract> settingsProvider, Provider<ScreenTracker> prefsProvider,
      Provider<AppInfo> adapterProvider, Provider<Device> mapperProvider,
      Provider<LocationService> repoProvider, Provider<AuthService> authProvider,
      Provider<CoroutineScope> contextProvider, Provider<NetworkChecker> errorProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
    this.adapterProvider = adapterProvider;
    this.mapperProvider = mapperProvider;
    this.repoProvider = repoProvider;
    this.authProvider = authProvider;
    this.contextProvider = contextProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public RequestHeaderInterceptor get() {
    // Some of these nine inputs are themselves built by other factories, so each call can set off
    // several module calls unless the component caches those bindings.
    return provideUseCase(sourceProvider.get(), settingsProvider.get(), prefsProvider.get(), adapterProvider.get(), mapperProvider.get(), repoProvider.get(), authProvider.get(), contextProvider.get(), errorProvider.get());
  }

  public static UseCaseFactory create(Provider<CorePreferenceContract> sourceProvider,
      Provider<SessionPreferenceContract> settingsProvider, Provider<ScreenTracker> prefsProvider,
      Provider<AppInfo> adapterProvider, Provider<Device> mapperProvider,
      Provider<LocationService> repoProvider, Provider<AuthService> authProvider,
      Provider<CoroutineScope> contextProvider, Provider<NetworkChecker> errorProvider) {
    return new UseCaseFactory(sourceProvider, settingsProvider, prefsProvider, adapterProvider, mapperProvider, repoProvider, authProvider, contextProvider, errorProvider);
  }

  public static RequestHeaderInterceptor provideUseCase(CorePreferenceContract source,
      SessionPreferenceContract settings, ScreenTracker prefs, AppInfo adapter, Device mapper,
      LocationService repo, AuthService auth, CoroutineScope context, NetworkChecker error) {
    // A null interceptor from the module throws a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRequestInterceptor(source, settings, prefs, adapter, mapper, repo, auth, context, error));
  }
}
