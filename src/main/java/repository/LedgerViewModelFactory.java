/*
 * Supplies an AnalyticsRepositoryImpl on each get(), built from an EventTracker, the core and
 * session preference contracts and a ScreenTracker. The four providers are stored once and
 * resolved anew on every get(). The results pass through newInstance to the repository
 * constructor, so each call yields a distinct repository.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.tracking.EventTracker;
import app.prefs.CorePreferenceContract;
import app.prefs.SessionPreferenceContract;
import app.screen.tracking.ScreenTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LedgerViewModelFactory implements Factory<AnalyticsRepositoryImpl> {
  /**
   * Go by type when mapping fields to constructor slots: walletProvider supplies the EventTracker,
   * sessionProvider the CorePreferenceContract, accountProvider the SessionPreferenceContract and
   * repository the ScreenTracker.
   */
  private final Provider<EventTracker> walletProvider;

  private final Provider<CorePreferenceContract> sessionProvider;

  private final Provider<SessionPreferenceContract> accountProvider;

  private final Provider<ScreenTracker> repository;

  public LedgerViewModelFactory(Provider<EventTracker> walletProvider,
      Provider<CorePreferenceContract> sessionProvider,
      Provider<SessionPreferenceContract> accountProvider, Provider<ScreenTracker> repository) {
    this.walletProvider = walletProvider;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.repository = repository;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    // Providers are resolved left to right in declared order. An exception from one prevents the
    // later ones from being asked, and no repository is returned.
    return newInstance(walletProvider.get(), sessionProvider.get(), accountProvider.get(), repository.get());
  }

  public static LedgerViewModelFactory create(Provider<EventTracker> walletProvider,
      Provider<CorePreferenceContract> sessionProvider,
      Provider<SessionPreferenceContract> accountProvider, Provider<ScreenTracker> repository) {
    return new LedgerViewModelFactory(walletProvider, sessionProvider, accountProvider, repository);
  }

  /**
   * Forwards resolved values unchanged, in the parameter order get() uses.
   */
  public static AnalyticsRepositoryImpl newInstance(EventTracker walletProvider,
      CorePreferenceContract sessionProvider, SessionPreferenceContract accountProvider,
      ScreenTracker repository) {
    return new AnalyticsRepositoryImpl(walletProvider, sessionProvider, accountProvider, repository);
  }
}
