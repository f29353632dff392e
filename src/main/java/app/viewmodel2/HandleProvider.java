/*
 * Dagger factory that builds a RecommendationFetcherViewModel from a RecommendationRepository and
 * a DispatcherProvider. get takes a value from each injected provider on every call and hands them
 * to newInstance, so each call yields a new view model. create wraps the two providers, and
 * newInstance builds a view model directly from ready values.
 */
package app.viewmodel2;

import app.common.DispatcherProvider;
import app.recommendation.domain.RecommendationRepository;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HandleProvider implements Factory<RecommendationFetcherViewModel> {
  private final javax.inject.Provider<RecommendationRepository> cacheProvider;

  private final javax.inject.Provider<DispatcherProvider> settingsProvider;

  public HandleProvider(javax.inject.Provider<RecommendationRepository> cacheProvider,
      javax.inject.Provider<DispatcherProvider> settingsProvider) {
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RecommendationFetcherViewModel get() {
    // Repository first and dispatcher provider second, matching newInstance.
    return newInstance(cacheProvider.get(), settingsProvider.get());
  }

  public static HandleProvider create(javax.inject.Provider<RecommendationRepository> cacheProvider,
      javax.inject.Provider<DispatcherProvider> settingsProvider) {
    return new HandleProvider(cacheProvider, settingsProvider);
  }

  public static RecommendationFetcherViewModel newInstance(RecommendationRepository cache,
      DispatcherProvider settings) {
    return new RecommendationFetcherViewModel(cache, settings);
  }
}
