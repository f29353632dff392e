/*
 * Supplies a SessionRepositoryImpl built from the core and session preference contracts, a
 * ScreenTracker and an ErrorWrapper. The constructor or create stores the four providers. get()
 * resolves them in order and passes the results through newInstance to the repository constructor.
 * No instance is held, so each get() yields a new repository.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.prefs.CorePreferenceContract;
import app.prefs.SessionPreferenceContract;
import app.screen.tracking.ScreenTracker;
import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportDetailViewModelFactory implements Factory<SessionRepositoryImpl> {
  /**
   * Map fields by type: sessionProvider yields the CorePreferenceContract, accountProvider the
   * SessionPreferenceContract, ledgerProvider the ScreenTracker and repository the ErrorWrapper.
   */
  private final Provider<CorePreferenceContract> sessionProvider;

  private final Provider<SessionPreferenceContract> accountProvider;

  private final Provider<ScreenTracker> ledgerProvider;

  private final Provider<ErrorWrapper> repository;

  public ReportDetailViewModelFactory(Provider<CorePreferenceContract> sessionProvider,
      Provider<SessionPreferenceContract> accountProvider,
      Provider<ScreenTracker> ledgerProvider, Provider<ErrorWrapper> repository) {
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.ledgerProvider = ledgerProvider;
    this.repository = repository;
  }

  @Override
  public SessionRepositoryImpl get() {
    // Left-to-right evaluation resolves sessionProvider first and repository last; a provider that
    // throws stops construction before the later providers are asked.
    return newInstance(sessionProvider.get(), accountProvider.get(), ledgerProvider.get(), repository.get());
  }

  public static ReportDetailViewModelFactory create(
      Provider<CorePreferenceContract> sessionProvider,
      Provider<SessionPreferenceContract> accountProvider,
      Provider<ScreenTracker> ledgerProvider, Provider<ErrorWrapper> repository) {
    return new ReportDetailViewModelFactory(sessionProvider, accountProvider, ledgerProvider, repository);
  }

  /**
   * Values are forwarded unchanged in the order get() supplies them.
   */
  public static SessionRepositoryImpl newInstance(CorePreferenceContract sessionProvider,
      SessionPreferenceContract accountProvider, ScreenTracker ledgerProvider,
      ErrorWrapper repository) {
    return new SessionRepositoryImpl(sessionProvider, accountProvider, ledgerProvider, repository);
  }
}
