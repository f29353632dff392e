/*
 * Builds the LocationService by handing four collaborators to
 * LocationModule.provideLocationHandler: the permission checker from ContextRepositoryFactory, a
 * SessionPreferenceContract, the CoroutineScope from DataSourceFactory and a
 * FusedLocationProviderClient. get() resolves them in that order on each call and stores no
 * result, so sharing one LocationService under the Singleton scope depends on whatever wraps this
 * factory. UseCaseFactory takes this LocationService as one of its inputs.
 */
package core.di;

import app.location3.LocationService;

import app.prefs.SessionPreferenceContract;

import app.util5.LocationPermissionChecker;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.location.FusedLocationProviderClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceBundleFactory implements Factory<LocationService> {
  /**
   * All four providers have distinct types, so a wrong argument order in the constructor or
   * create() fails to compile rather than miswiring.
   */
  private final Provider<LocationPermissionChecker> repositoryProvider;

  private final Provider<SessionPreferenceContract> cacheProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<FusedLocationProviderClient> serviceProvider;

  public ServiceBundleFactory(Provider<LocationPermissionChecker> repositoryProvider,
      Provider<SessionPreferenceContract> cacheProvider, Provider<CoroutineScope> scopeProvider,
      Provider<FusedLocationProviderClient> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.scopeProvider = scopeProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LocationService get() {
    return provideServiceBundle(repositoryProvider.get(), cacheProvider.get(), scopeProvider.get(), serviceProvider.get());
  }

  public static ServiceBundleFactory create(
      Provider<LocationPermissionChecker> repositoryProvider,
      Provider<SessionPreferenceContract> cacheProvider, Provider<CoroutineScope> scopeProvider,
      Provider<FusedLocationProviderClient> serviceProvider) {
    return new ServiceBundleFactory(repositoryProvider, cacheProvider, scopeProvider, serviceProvider);
  }

  public static LocationService provideServiceBundle(LocationPermissionChecker repository,
      SessionPreferenceContract cache, CoroutineScope scope, FusedLocationProviderClient service) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationHandler(repository, cache, scope, service));
  }
}
