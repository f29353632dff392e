package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.dashboard.DashboardApiService;

import app.util5.ErrorWrapper;
import app.di.core.c_2;
import pj0.w_2;
import pj0.x_2;
import api.session.SessionStore;
import api.session.TokenApi;

@pj0.e_2
@w_2
@x_2
public final class DashboardFactory implements pj0.h_2<DashboardRepositoryImpl> {
  private final c_2<DashboardApiService> serviceProvider;

  private final c_2<TokenApi> sessionProvider;

  private final c_2<SessionStore> errorHandlerProvider;

  private final c_2<ErrorWrapper> trackerProvider;

  public DashboardFactory(c_2<DashboardApiService> serviceProvider,
      c_2<TokenApi> sessionProvider, c_2<SessionStore> errorHandlerProvider,
      c_2<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Every call resolves the providers again and returns a new repository, so a caller needing
    // one shared instance must keep it.
    return newInstance(serviceProvider.get(), sessionProvider.get(), errorHandlerProvider.get(), trackerProvider.get());
  }

  public static DashboardFactory create(c_2<DashboardApiService> serviceProvider,
      c_2<TokenApi> sessionProvider, c_2<SessionStore> errorHandlerProvider,
      c_2<ErrorWrapper> trackerProvider) {
    return new DashboardFactory(serviceProvider, sessionProvider, errorHandlerProvider, trackerProvider);
  }

  /**
   * Order is service, TokenApi, SessionStore, ErrorWrapper; the middle two are reversed relative
   * to CustomerValidationFactory, and distinct types make a swap fail to compile.
   */
  public static DashboardRepositoryImpl newInstance(DashboardApiService service,
      TokenApi sessionRepository, SessionStore aggregatorCacheRepository,
      ErrorWrapper errorMapper) {
    return new DashboardRepositoryImpl(service, sessionRepository, aggregatorCacheRepository, errorMapper);
  }
}
