/*
 * Dagger-generated factory for CustomerValidationRepositoryImpl. create wraps four providers once;
 * each get call then asks every provider for a value and passes the results to newInstance, which
 * calls the repository constructor directly. The factory keeps no instance between calls, so two
 * get calls yield two separate repositories.
 */
package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.customervalidation.CustomerValidationApiService;

import app.util5.ErrorWrapper;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import api.session.SessionStore;
import api.session.TokenApi;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerValidationFactory implements dagger.internal.Factory<CustomerValidationRepositoryImpl> {
  private final Provider<CustomerValidationApiService> serviceProvider;

  private final Provider<SessionStore> errorHandlerProvider;

  private final Provider<TokenApi> sessionProvider;

  private final Provider<ErrorWrapper> trackerProvider;

  public CustomerValidationFactory(Provider<CustomerValidationApiService> serviceProvider,
      Provider<SessionStore> errorHandlerProvider, Provider<TokenApi> sessionProvider,
      Provider<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CustomerValidationRepositoryImpl get() {
    // Order differs from the documents factory: API service first, then the SessionStore held in
    // errorHandlerProvider, the TokenApi from sessionProvider and the ErrorWrapper from
    // trackerProvider, matching this repository's constructor.
    return newInstance(serviceProvider.get(), errorHandlerProvider.get(), sessionProvider.get(), trackerProvider.get());
  }

  public static CustomerValidationFactory create(Provider<CustomerValidationApiService> serviceProvider,
      Provider<SessionStore> errorHandlerProvider, Provider<TokenApi> sessionProvider,
      Provider<ErrorWrapper> trackerProvider) {
    return new CustomerValidationFactory(serviceProvider, errorHandlerProvider, sessionProvider, trackerProvider);
  }

  /**
   * Callable without Dagger providers when the four dependencies already exist; it only forwards
   * them in order.
   */
  public static CustomerValidationRepositoryImpl newInstance(
      CustomerValidationApiService service, SessionStore aggregatorCacheRepository,
      TokenApi sessionRepository, ErrorWrapper errorMapper) {
    return new CustomerValidationRepositoryImpl(service, aggregatorCacheRepository, sessionRepository, errorMapper);
  }
}
