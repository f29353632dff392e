package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.customervalidation.CustomerValidationApiService;

import app.util5.ErrorWrapper;
import app.di.core.c_2;
import pj0.w_2;
import pj0.x_2;
import api.session.SessionStore;
import api.session.TokenApi;

@pj0.e_2
@w_2
@x_2
public final class CustomerValidationFactory implements pj0.h_2<CustomerValidationRepositoryImpl> {
  private final c_2<CustomerValidationApiService> serviceProvider;

  private final c_2<SessionStore> errorHandlerProvider;

  private final c_2<TokenApi> sessionProvider;

  private final c_2<ErrorWrapper> trackerProvider;

  public CustomerValidationFactory(c_2<CustomerValidationApiService> serviceProvider,
      c_2<SessionStore> errorHandlerProvider, c_2<TokenApi> sessionProvider,
      c_2<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CustomerValidationRepositoryImpl get() {
    // Every call resolves all four providers again and returns a new repository instance.
    return newInstance(serviceProvider.get(), errorHandlerProvider.get(), sessionProvider.get(), trackerProvider.get());
  }

  public static CustomerValidationFactory create(c_2<CustomerValidationApiService> serviceProvider,
      c_2<SessionStore> errorHandlerProvider, c_2<TokenApi> sessionProvider,
      c_2<ErrorWrapper> trackerProvider) {
    return new CustomerValidationFactory(serviceProvider, errorHandlerProvider, sessionProvider, trackerProvider);
  }

  /**
   * Order is service, SessionStore, TokenApi, ErrorWrapper, matching the repository constructor;
   * distinct types make a misordered call a compile error.
   */
  public static CustomerValidationRepositoryImpl newInstance(
      CustomerValidationApiService service, SessionStore aggregatorCacheRepository,
      TokenApi sessionRepository, ErrorWrapper errorMapper) {
    return new CustomerValidationRepositoryImpl(service, aggregatorCacheRepository, sessionRepository, errorMapper);
  }
}
