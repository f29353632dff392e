package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.liveliness.LivelinessApiService;

import app.util5.ErrorWrapper;
import app.di.core.c_2;
import pj0.w_2;
import pj0.x_2;
import api.session.SessionStore;
import api.session.TokenApi;

@pj0.e_2
@w_2
@x_2
public final class LivelinessFactory implements pj0.h_2<LivelinessRepositoryImpl> {
  private final c_2<LivelinessApiService> serviceProvider;

  private final c_2<TokenApi> sessionProvider;

  private final c_2<SessionStore> errorHandlerProvider;

  private final c_2<ErrorWrapper> trackerProvider;

  public LivelinessFactory(c_2<LivelinessApiService> serviceProvider,
      c_2<TokenApi> sessionProvider, c_2<SessionStore> errorHandlerProvider,
      c_2<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LivelinessRepositoryImpl get() {
    // Resolves all four providers on each call and constructs a new repository; no instance is
    // reused.
    return newInstance(serviceProvider.get(), sessionProvider.get(), errorHandlerProvider.get(), trackerProvider.get());
  }

  public static LivelinessFactory create(c_2<LivelinessApiService> serviceProvider,
      c_2<TokenApi> sessionProvider, c_2<SessionStore> errorHandlerProvider,
      c_2<ErrorWrapper> trackerProvider) {
    return new LivelinessFactory(serviceProvider, sessionProvider, errorHandlerProvider, trackerProvider);
  }

  /**
   * Same order as DashboardFactory: service, TokenApi, SessionStore, ErrorWrapper. All types
   * differ, so a reordered call is rejected at compile time.
   */
  public static LivelinessRepositoryImpl newInstance(LivelinessApiService service,
      TokenApi sessionRepository, SessionStore aggregatorCacheRepository,
      ErrorWrapper errorMapper) {
    return new LivelinessRepositoryImpl(service, sessionRepository, aggregatorCacheRepository, errorMapper);
  }
}
