package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.services.ServicesApiService;

import app.util5.ErrorWrapper;
import app.di.core.c_2;
import pj0.w_2;
import pj0.x_2;
import app.customerservice2.CustomerServicePreferences;
import app.customerservice.api.ServiceConfigService;
import api.session.TokenApi;

@pj0.e_2
@w_2
@x_2
public final class ServicesFactory implements pj0.h_2<ServicesRepositoryImpl> {
  private final c_2<ServicesApiService> serviceProvider;

  private final c_2<TokenApi> sessionProvider;

  private final c_2<CustomerServicePreferences> localDataSourceProvider;

  private final c_2<ServiceConfigService> serviceCatalogProvider;

  private final c_2<ErrorWrapper> trackerProvider;

  public ServicesFactory(c_2<ServicesApiService> serviceProvider,
      c_2<TokenApi> sessionProvider,
      c_2<CustomerServicePreferences> localDataSourceProvider,
      c_2<ServiceConfigService> serviceCatalogProvider,
      c_2<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.serviceCatalogProvider = serviceCatalogProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ServicesRepositoryImpl get() {
    // Every call resolves all five providers and returns a new repository; no instance is reused.
    return newInstance(serviceProvider.get(), sessionProvider.get(), localDataSourceProvider.get(), serviceCatalogProvider.get(), trackerProvider.get());
  }

  public static ServicesFactory create(c_2<ServicesApiService> serviceProvider,
      c_2<TokenApi> sessionProvider,
      c_2<CustomerServicePreferences> localDataSourceProvider,
      c_2<ServiceConfigService> serviceCatalogProvider,
      c_2<ErrorWrapper> trackerProvider) {
    return new ServicesFactory(serviceProvider, sessionProvider, localDataSourceProvider, serviceCatalogProvider, trackerProvider);
  }

  /**
   * No SessionStore here, unlike most siblings; the CustomerServicePreferences comes from
   * localDataSourceProvider. All types differ, so reordering arguments is caught at compile time.
   */
  public static ServicesRepositoryImpl newInstance(ServicesApiService servicesApi,
      TokenApi sessionRepository, CustomerServicePreferences customerServicePreference,
      ServiceConfigService pageSettingsRepository, ErrorWrapper errorMapper) {
    return new ServicesRepositoryImpl(servicesApi, sessionRepository, customerServicePreference, pageSettingsRepository, errorMapper);
  }
}
