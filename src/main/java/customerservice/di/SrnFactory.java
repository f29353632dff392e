/*
 * Dagger-generated factory for SrnRepositoryImpl. Once create has wrapped the four providers, each
 * get call draws a value from every one of them, and newInstance passes those to the repository
 * constructor. This class never reuses a repository it has built.
 */
package customerservice.di;

import com.prinonia.businessapp.customerservice.data.remote.srn.SrnApiService;

import app.util5.ErrorWrapper;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import api.session.SessionStore;
import api.session.TokenApi;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SrnFactory implements dagger.internal.Factory<SrnRepositoryImpl> {
  private final Provider<SrnApiService> serviceProvider;

  private final Provider<TokenApi> sessionProvider;

  private final Provider<SessionStore> errorHandlerProvider;

  private final Provider<ErrorWrapper> trackerProvider;

  public SrnFactory(Provider<SrnApiService> serviceProvider, Provider<TokenApi> sessionProvider,
      Provider<SessionStore> errorHandlerProvider, Provider<ErrorWrapper> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SrnRepositoryImpl get() {
    // Order is SrnApiService, TokenApi, then the SessionStore from errorHandlerProvider and the
    // ErrorWrapper from trackerProvider, the sequence the constructor expects.
    return newInstance(serviceProvider.get(), sessionProvider.get(), errorHandlerProvider.get(), trackerProvider.get());
  }

  public static SrnFactory create(Provider<SrnApiService> serviceProvider,
      Provider<TokenApi> sessionProvider, Provider<SessionStore> errorHandlerProvider,
      Provider<ErrorWrapper> trackerProvider) {
    return new SrnFactory(serviceProvider, sessionProvider, errorHandlerProvider, trackerProvider);
  }

  /**
   * Forwards ready-made dependencies straight to the constructor, without providers or Dagger.
   */
  public static SrnRepositoryImpl newInstance(SrnApiService srnApi, TokenApi sessionRepository,
      SessionStore aggregatorCacheRepository, ErrorWrapper errorMapper) {
    return new SrnRepositoryImpl(srnApi, sessionRepository, aggregatorCacheRepository, errorMapper);
  }
}
