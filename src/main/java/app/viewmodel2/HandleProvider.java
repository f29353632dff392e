package app.viewmodel2;

import app.common.DispatcherProvider;
import microfinance.service.MicrofinanceApi;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Factory that builds a new RecommendationFetcherViewModel on every get(). Both dependencies are
 * read from their providers at that moment, not when the factory is constructed.
 */
@w_2
@x_2
@e_2
public final class HandleProvider implements h_2<RecommendationFetcherViewModel> {
  private final jp0.c_2<MicrofinanceApi> cacheProvider;

  private final jp0.c_2<DispatcherProvider> settingsProvider;

  public HandleProvider(jp0.c_2<MicrofinanceApi> cacheProvider,
      jp0.c_2<DispatcherProvider> settingsProvider) {
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RecommendationFetcherViewModel get() {
    return newInstance(cacheProvider.get(), settingsProvider.get());
  }

  public static HandleProvider create(jp0.c_2<MicrofinanceApi> cacheProvider,
      jp0.c_2<DispatcherProvider> settingsProvider) {
    return new HandleProvider(cacheProvider, settingsProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, without going through any
   * provider.
   */
  public static RecommendationFetcherViewModel newInstance(MicrofinanceApi cache,
      DispatcherProvider settings) {
    return new RecommendationFetcherViewModel(cache, settings);
  }
}
