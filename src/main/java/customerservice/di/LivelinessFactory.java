/*
 * Dagger-generated factory that yields LivelinessRepositoryImpl. The component calls create with
 * four providers, then calls get on demand. get fetches one value per provider at call time, so a
 * provider that makes new objects gives each repository its own dependencies, and newInstance
 * turns them into a fresh repository.
 */
package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.liveliness.LivelinessApiService;

import app.util5.ErrorWrapper;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import api.session.SessionStore;
import api.session.TokenApi;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LivelinessFactory implements dagger.internal.Factory<LivelinessRepositoryImpl> {
  private final Provider<LivelinessApiService> serviceProvider;

  private final Provider<TokenApi> sessionProvider;

  private final Provider<SessionStore> errorHandlerProvider;

  private final Provider<ErrorWrapper> trackerProvider;

  public LivelinessFactory(Provider<LivelinessApiService> serviceProvider,
      Provider<TokenApi> sessionProvider, Provider<SessionStore> errorHandlerProvider,
      Provider<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LivelinessRepositoryImpl get() {
    // Order is service, TokenApi, the SessionStore from errorHandlerProvider and the ErrorWrapper
    // from trackerProvider, the same as newInstance and the repository constructor.
    return newInstance(serviceProvider.get(), sessionProvider.get(), errorHandlerProvider.get(), trackerProvider.get());
  }

  public static LivelinessFactory create(Provider<LivelinessApiService> serviceProvider,
      Provider<TokenApi> sessionProvider, Provider<SessionStore> errorHandlerProvider,
      Provider<ErrorWrapper> trackerProvider) {
    return new LivelinessFactory(serviceProvider, sessionProvider, errorHandlerProvider, trackerProvider);
  }

  /**
   * Static helper that bypasses providers entirely and only forwards its arguments to the
   * constructor.
   */
  public static LivelinessRepositoryImpl newInstance(LivelinessApiService service,
      TokenApi sessionRepository, SessionStore aggregatorCacheRepository,
      ErrorWrapper errorMapper) {
    return new LivelinessRepositoryImpl(service, sessionRepository, aggregatorCacheRepository, errorMapper);
  }
}
