package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.customerdocuments.CustomerDocumentsApiService;

import app.util5.ErrorWrapper;
import app.di.core.c_2;
import pj0.w_2;
import pj0.x_2;
import api.session.SessionStore;
import api.session.TokenApi;

@pj0.e_2
@w_2
@x_2
public final class CustomerDocumentsFactory implements pj0.h_2<CustomerDocumentsRepositoryImpl> {
  private final c_2<TokenApi> sessionProvider;

  private final c_2<CustomerDocumentsApiService> serviceProvider;

  private final c_2<SessionStore> errorHandlerProvider;

  private final c_2<ErrorWrapper> trackerProvider;

  public CustomerDocumentsFactory(c_2<TokenApi> sessionProvider,
      c_2<CustomerDocumentsApiService> serviceProvider,
      c_2<SessionStore> errorHandlerProvider, c_2<ErrorWrapper> trackerProvider) {
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CustomerDocumentsRepositoryImpl get() {
    // Each call fetches every dependency again and constructs a fresh repository; nothing is
    // cached here.
    return newInstance(sessionProvider.get(), serviceProvider.get(), errorHandlerProvider.get(), trackerProvider.get());
  }

  public static CustomerDocumentsFactory create(c_2<TokenApi> sessionProvider,
      c_2<CustomerDocumentsApiService> serviceProvider,
      c_2<SessionStore> errorHandlerProvider, c_2<ErrorWrapper> trackerProvider) {
    return new CustomerDocumentsFactory(sessionProvider, serviceProvider, errorHandlerProvider, trackerProvider);
  }

  /**
   * Here TokenApi comes first, unlike the sibling factories; all four types differ, so a swapped
   * argument fails to compile.
   */
  public static CustomerDocumentsRepositoryImpl newInstance(TokenApi sessionRepository,
      CustomerDocumentsApiService service, SessionStore aggregatorCacheRepository,
      ErrorWrapper errorMapper) {
    return new CustomerDocumentsRepositoryImpl(sessionRepository, service, aggregatorCacheRepository, errorMapper);
  }
}
