/*
 * Builds RegistrationTypeViewModel instances for Dagger. Four javax.inject.Provider handles are
 * captured at construction. Each get() call pulls one value from every provider and passes them
 * through newInstance to the view model constructor.
 */
package app.registration.type;

import api.session.EventApi;
import app.common.DispatcherProvider;
import app.location3.LocationService;
import app.remote.api.YouthRegistrationSdkApi;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ViewModelFactory implements Factory<RegistrationTypeViewModel> {
  private final javax.inject.Provider<EventApi> configProvider;

  private final javax.inject.Provider<DispatcherProvider> dispatchersProvider;

  private final javax.inject.Provider<LocationService> locationServiceProvider;

  private final javax.inject.Provider<YouthRegistrationSdkApi> sdkApiProvider;

  public ViewModelFactory(
      javax.inject.Provider<YouthRegistrationSdkApi> sdkApiProvider,
      javax.inject.Provider<EventApi> configProvider,
      javax.inject.Provider<LocationService> locationServiceProvider,
      javax.inject.Provider<DispatcherProvider> dispatchersProvider) {
    this.sdkApiProvider = sdkApiProvider;
    this.configProvider = configProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Static creation entry point. Its parameter order (sdk, config, location, dispatchers) must
   * match the constructor's, which differs from the order in which the fields are declared.
   */
  public static ViewModelFactory create(
      javax.inject.Provider<YouthRegistrationSdkApi> sdkApiProvider,
      javax.inject.Provider<EventApi> configProvider, javax.inject.Provider<LocationService> locationServiceProvider,
      javax.inject.Provider<DispatcherProvider> dispatchersProvider) {
    return new ViewModelFactory(sdkApiProvider, configProvider, locationServiceProvider, dispatchersProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding the values can build the
   * view model without providers. The argument order matches the RegistrationTypeViewModel
   * constructor.
   */
  public static RegistrationTypeViewModel newInstance(
      YouthRegistrationSdkApi sdkApi, EventApi config, LocationService locationService, DispatcherProvider dispatchers) {
    return new RegistrationTypeViewModel(sdkApi, config, locationService, dispatchers);
  }

  @Override
  public RegistrationTypeViewModel get() {
    // Every provider is queried on each call, so whether view models share dependency instances
    // depends on the scoping of the bindings behind those providers, not on this factory.
    return newInstance(sdkApiProvider.get(), configProvider.get(), locationServiceProvider.get(), dispatchersProvider.get());
  }
}
