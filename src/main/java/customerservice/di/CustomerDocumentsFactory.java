/*
 * Dagger-generated factory that builds CustomerDocumentsRepositoryImpl from four providers. The
 * component calls create once to hold the providers, then calls get whenever it needs a
 * repository. get draws one value from each provider and hands them to newInstance, which runs the
 * repository constructor. Nothing is cached, so each get call builds a new repository.
 */
package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.customerdocuments.CustomerDocumentsApiService;

import app.util5.ErrorWrapper;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import api.session.SessionStore;
import api.session.TokenApi;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerDocumentsFactory implements dagger.internal.Factory<CustomerDocumentsRepositoryImpl> {
  private final Provider<TokenApi> sessionProvider;

  private final Provider<CustomerDocumentsApiService> serviceProvider;

  private final Provider<SessionStore> errorHandlerProvider;

  private final Provider<ErrorWrapper> trackerProvider;

  public CustomerDocumentsFactory(Provider<TokenApi> sessionProvider,
      Provider<CustomerDocumentsApiService> serviceProvider,
      Provider<SessionStore> errorHandlerProvider, Provider<ErrorWrapper> trackerProvider) {
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CustomerDocumentsRepositoryImpl get() {
    // The provider named errorHandlerProvider supplies the SessionStore and trackerProvider
    // supplies the ErrorWrapper; arguments go in the constructor's order: TokenApi, API service,
    // SessionStore, ErrorWrapper.
    return newInstance(sessionProvider.get(), serviceProvider.get(), errorHandlerProvider.get(), trackerProvider.get());
  }

  public static CustomerDocumentsFactory create(Provider<TokenApi> sessionProvider,
      Provider<CustomerDocumentsApiService> serviceProvider,
      Provider<SessionStore> errorHandlerProvider, Provider<ErrorWrapper> trackerProvider) {
    return new CustomerDocumentsFactory(sessionProvider, serviceProvider, errorHandlerProvider, trackerProvider);
  }

  /**
   * Static route that skips providers, for callers that already hold the four dependencies.
   */
  public static CustomerDocumentsRepositoryImpl newInstance(TokenApi sessionRepository,
      CustomerDocumentsApiService service, SessionStore aggregatorCacheRepository,
      ErrorWrapper errorMapper) {
    return new CustomerDocumentsRepositoryImpl(sessionRepository, service, aggregatorCacheRepository, errorMapper);
  }
}
