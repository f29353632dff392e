/*
 * Dagger-generated factory that builds ServicesRepositoryImpl from five dependencies: the services
 * API, a TokenApi, customer-service preferences, a ServiceConfigService and an ErrorWrapper.
 * create keeps the providers; each get call reads all five and passes them to newInstance, which
 * builds a new repository every time.
 */
package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.services.ServicesApiService;

import app.util5.ErrorWrapper;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import app.customerservice2.CustomerServicePreferences;
import app.customerservice.api.ServiceConfigService;
import api.session.TokenApi;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesFactory implements dagger.internal.Factory<ServicesRepositoryImpl> {
  private final Provider<ServicesApiService> serviceProvider;

  private final Provider<TokenApi> sessionProvider;

  /**
   * Supplies the local customer-service preferences, which the repository receives as its
   * customerServicePreference argument.
   */
  private final Provider<CustomerServicePreferences> localDataSourceProvider;

  /**
   * The ServiceConfigService from this provider fills the constructor parameter named
   * pageSettingsRepository.
   */
  private final Provider<ServiceConfigService> serviceCatalogProvider;

  private final Provider<ErrorWrapper> trackerProvider;

  public ServicesFactory(Provider<ServicesApiService> serviceProvider,
      Provider<TokenApi> sessionProvider,
      Provider<CustomerServicePreferences> localDataSourceProvider,
      Provider<ServiceConfigService> serviceCatalogProvider,
      Provider<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.serviceCatalogProvider = serviceCatalogProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ServicesRepositoryImpl get() {
    // Provider order matches newInstance: API, TokenApi, preferences, ServiceConfigService,
    // ErrorWrapper. Each provider is asked once per get call.
    return newInstance(serviceProvider.get(), sessionProvider.get(), localDataSourceProvider.get(), serviceCatalogProvider.get(), trackerProvider.get());
  }

  public static ServicesFactory create(Provider<ServicesApiService> serviceProvider,
      Provider<TokenApi> sessionProvider,
      Provider<CustomerServicePreferences> localDataSourceProvider,
      Provider<ServiceConfigService> serviceCatalogProvider,
      Provider<ErrorWrapper> trackerProvider) {
    return new ServicesFactory(serviceProvider, sessionProvider, localDataSourceProvider, serviceCatalogProvider, trackerProvider);
  }

  /**
   * Usable without Dagger: forwards the five already built dependencies to the constructor
   * unchanged.
   */
  public static ServicesRepositoryImpl newInstance(ServicesApiService servicesApi,
      TokenApi sessionRepository, CustomerServicePreferences customerServicePreference,
      ServiceConfigService pageSettingsRepository, ErrorWrapper errorMapper) {
    return new ServicesRepositoryImpl(servicesApi, sessionRepository, customerServicePreference, pageSettingsRepository, errorMapper);
  }
}
