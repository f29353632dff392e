/*
 * Dagger-generated factory producing DashboardRepositoryImpl. After create stores the four
 * providers, every get call reads each provider once and passes the values through newInstance to
 * the repository constructor. Because nothing is stored, it builds a new repository each time.
 */
package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.dashboard.DashboardApiService;

import app.util5.ErrorWrapper;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import api.session.SessionStore;
import api.session.TokenApi;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardFactory implements dagger.internal.Factory<DashboardRepositoryImpl> {
  private final Provider<DashboardApiService> serviceProvider;

  private final Provider<TokenApi> sessionProvider;

  private final Provider<SessionStore> errorHandlerProvider;

  private final Provider<ErrorWrapper> trackerProvider;

  public DashboardFactory(Provider<DashboardApiService> serviceProvider,
      Provider<TokenApi> sessionProvider, Provider<SessionStore> errorHandlerProvider,
      Provider<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Positions follow the constructor: DashboardApiService, TokenApi, then the SessionStore held
    // by errorHandlerProvider and the ErrorWrapper held by trackerProvider.
    return newInstance(serviceProvider.get(), sessionProvider.get(), errorHandlerProvider.get(), trackerProvider.get());
  }

  public static DashboardFactory create(Provider<DashboardApiService> serviceProvider,
      Provider<TokenApi> sessionProvider, Provider<SessionStore> errorHandlerProvider,
      Provider<ErrorWrapper> trackerProvider) {
    return new DashboardFactory(serviceProvider, sessionProvider, errorHandlerProvider, trackerProvider);
  }

  /**
   * Plain static constructor call, usable by code that already holds the four dependencies and has
   * no providers for them.
   */
  public static DashboardRepositoryImpl newInstance(DashboardApiService service,
      TokenApi sessionRepository, SessionStore aggregatorCacheRepository,
      ErrorWrapper errorMapper) {
    return new DashboardRepositoryImpl(service, sessionRepository, aggregatorCacheRepository, errorMapper);
  }
}
