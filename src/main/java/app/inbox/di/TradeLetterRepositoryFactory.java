package app.inbox.di;

import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;
import com.prinonia.businessapp.inbox.data.remote.tradeletter.TradeLetterApiService;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds TradeLetterRepositoryImpl. The three providers stay unread until get() is called.
 */
@e_2
@w_2
@x_2
public final class TradeLetterRepositoryFactory implements h_2<TradeLetterRepositoryImpl> {
  private final c_2<TradeLetterApiService> tradeLetterApiService;

  private final c_2<CorePreferenceContract> preferencesProvider;

  private final c_2<ErrorWrapper> configProvider;

  public TradeLetterRepositoryFactory(c_2<TradeLetterApiService> tradeLetterApiService,
      c_2<CorePreferenceContract> preferencesProvider,
      c_2<ErrorWrapper> configProvider) {
    this.tradeLetterApiService = tradeLetterApiService;
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TradeLetterRepositoryImpl get() {
    // Each call creates a new repository. Preferences come before config here, which is the
    // reverse of NotificationRepositoryFactory.
    return newInstance(tradeLetterApiService.get(), preferencesProvider.get(), configProvider.get());
  }

  public static TradeLetterRepositoryFactory create(
      c_2<TradeLetterApiService> tradeLetterApiService,
      c_2<CorePreferenceContract> preferencesProvider,
      c_2<ErrorWrapper> configProvider) {
    return new TradeLetterRepositoryFactory(tradeLetterApiService, preferencesProvider, configProvider);
  }

  /**
   * Same construction from values the caller already holds. The argument order matches get().
   */
  public static TradeLetterRepositoryImpl newInstance(TradeLetterApiService tradeLetterApiService,
      CorePreferenceContract preferencesProvider, ErrorWrapper configProvider) {
    return new TradeLetterRepositoryImpl(tradeLetterApiService, preferencesProvider, configProvider);
  }
}
