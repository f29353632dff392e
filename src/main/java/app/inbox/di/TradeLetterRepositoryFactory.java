/*
 * Creates TradeLetterRepositoryImpl objects for Dagger from three providers: a
 * TradeLetterApiService, a CorePreferenceContract and an ErrorWrapper. get() asks each provider
 * once, in that order, and passes the values to newInstance, which calls the repository
 * constructor. create() builds the factory, and newInstance() builds a repository without going
 * through providers.
 */
package app.inbox.di;

import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;
import com.prinonia.businessapp.inbox.data.remote.tradeletter.TradeLetterApiService;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TradeLetterRepositoryFactory implements Factory<TradeLetterRepositoryImpl> {
  private final Provider<TradeLetterApiService> tradeLetterApiService;

  private final Provider<CorePreferenceContract> preferencesProvider;

  /**
   * Holds the ErrorWrapper provider. Unlike the notification factory, this one takes the error
   * wrapper last, after the preferences.
   */
  private final Provider<ErrorWrapper> configProvider;

  public TradeLetterRepositoryFactory(Provider<TradeLetterApiService> tradeLetterApiService,
      Provider<CorePreferenceContract> preferencesProvider,
      Provider<ErrorWrapper> configProvider) {
    this.tradeLetterApiService = tradeLetterApiService;
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TradeLetterRepositoryImpl get() {
    // Every call resolves the providers again and returns a new repository; the factory keeps no
    // instance of its own.
    return newInstance(tradeLetterApiService.get(), preferencesProvider.get(), configProvider.get());
  }

  public static TradeLetterRepositoryFactory create(
      Provider<TradeLetterApiService> tradeLetterApiService,
      Provider<CorePreferenceContract> preferencesProvider,
      Provider<ErrorWrapper> configProvider) {
    return new TradeLetterRepositoryFactory(tradeLetterApiService, preferencesProvider, configProvider);
  }

  public static TradeLetterRepositoryImpl newInstance(TradeLetterApiService tradeLetterApiService,
      CorePreferenceContract preferencesProvider, ErrorWrapper configProvider) {
    return new TradeLetterRepositoryImpl(tradeLetterApiService, preferencesProvider, configProvider);
  }
}
