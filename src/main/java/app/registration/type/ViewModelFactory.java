package app.registration.type;

import api.session.EventApi;
import app.common.DispatcherProvider;
import app.location3.LocationService;
import app.remote.api.YouthRegistrationSdkApi;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Stores providers rather than instances. Each get() resolves all four again and builds a new
 * RegistrationTypeViewModel, and nothing is cached here.
 */
@pj0.e_2
@x_2
@w_2
public final class ViewModelFactory implements h_2<RegistrationTypeViewModel> {
  private final jp0.c_2<EventApi> configProvider;

  private final jp0.c_2<DispatcherProvider> dispatchersProvider;

  private final jp0.c_2<LocationService> locationServiceProvider;

  private final jp0.c_2<YouthRegistrationSdkApi> sdkApiProvider;

  /**
   * Parameter order is sdkApi, config, location, dispatchers. This differs from the field order,
   * so calls to create and newInstance must follow it.
   */
  public ViewModelFactory(
      jp0.c_2<YouthRegistrationSdkApi> sdkApiProvider,
      jp0.c_2<EventApi> configProvider,
      jp0.c_2<LocationService> locationServiceProvider,
      jp0.c_2<DispatcherProvider> dispatchersProvider) {
    this.sdkApiProvider = sdkApiProvider;
    this.configProvider = configProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static ViewModelFactory create(
      jp0.c_2<YouthRegistrationSdkApi> sdkApiProvider,
      jp0.c_2<EventApi> configProvider, jp0.c_2<LocationService> locationServiceProvider,
      jp0.c_2<DispatcherProvider> dispatchersProvider) {
    return new ViewModelFactory(sdkApiProvider, configProvider, locationServiceProvider, dispatchersProvider);
  }

  public static RegistrationTypeViewModel newInstance(
      YouthRegistrationSdkApi sdkApi, EventApi config, LocationService locationService, DispatcherProvider dispatchers) {
    return new RegistrationTypeViewModel(sdkApi, config, locationService, dispatchers);
  }

  @Override
  public RegistrationTypeViewModel get() {
    // Providers are resolved in constructor-argument order on every call.
    return newInstance(sdkApiProvider.get(), configProvider.get(), locationServiceProvider.get(), dispatchersProvider.get());
  }
}
