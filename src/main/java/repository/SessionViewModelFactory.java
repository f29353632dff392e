/*
 * Builds a UserRepositoryImpl from a CorePreferenceContract and an ErrorWrapper. It resolves both
 * providers on each get() and constructs a new repository through newInstance.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionViewModelFactory implements Factory<UserRepositoryImpl> {
  private final Provider<CorePreferenceContract> sessionProvider;

  private final Provider<ErrorWrapper> repository;

  /**
   * Providers are stored without null checks; a null one fails only when get() dereferences it.
   */
  public SessionViewModelFactory(Provider<CorePreferenceContract> sessionProvider,
      Provider<ErrorWrapper> repository) {
    this.sessionProvider = sessionProvider;
    this.repository = repository;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(sessionProvider.get(), repository.get());
  }

  public static SessionViewModelFactory create(Provider<CorePreferenceContract> sessionProvider,
      Provider<ErrorWrapper> repository) {
    return new SessionViewModelFactory(sessionProvider, repository);
  }

  public static UserRepositoryImpl newInstance(CorePreferenceContract sessionProvider,
      ErrorWrapper repository) {
    // Arguments reach the repository constructor unchanged and in the same order.
    return new UserRepositoryImpl(sessionProvider, repository);
  }
}
