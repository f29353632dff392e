package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.srn.SrnApiService;

import app.util5.ErrorWrapper;
import app.di.core.c_2;
import pj0.w_2;
import pj0.x_2;
import api.session.SessionStore;
import api.session.TokenApi;

@pj0.e_2
@w_2
@x_2
public final class SrnFactory implements pj0.h_2<SrnRepositoryImpl> {
  private final c_2<SrnApiService> serviceProvider;

  private final c_2<TokenApi> sessionProvider;

  private final c_2<SessionStore> errorHandlerProvider;

  private final c_2<ErrorWrapper> trackerProvider;

  public SrnFactory(c_2<SrnApiService> serviceProvider, c_2<TokenApi> sessionProvider,
      c_2<SessionStore> errorHandlerProvider, c_2<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SrnRepositoryImpl get() {
    // Resolves all four providers on every call and constructs a fresh repository each time.
    return newInstance(serviceProvider.get(), sessionProvider.get(), errorHandlerProvider.get(), trackerProvider.get());
  }

  public static SrnFactory create(c_2<SrnApiService> serviceProvider,
      c_2<TokenApi> sessionProvider, c_2<SessionStore> errorHandlerProvider,
      c_2<ErrorWrapper> trackerProvider) {
    return new SrnFactory(serviceProvider, sessionProvider, errorHandlerProvider, trackerProvider);
  }

  /**
   * Same order as DashboardFactory: API, TokenApi, SessionStore, ErrorWrapper; distinct types turn
   * a swap into a compile error.
   */
  public static SrnRepositoryImpl newInstance(SrnApiService srnApi, TokenApi sessionRepository,
      SessionStore aggregatorCacheRepository, ErrorWrapper errorMapper) {
    return new SrnRepositoryImpl(srnApi, sessionRepository, aggregatorCacheRepository, errorMapper);
  }
}
