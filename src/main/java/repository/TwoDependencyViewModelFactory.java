/*
 * Builds a TooltipRepositoryImpl from a CorePreferenceContract and a DispatcherProvider. It
 * resolves both providers on each get() and constructs a new repository through newInstance.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.common.DispatcherProvider;
import app.prefs.CorePreferenceContract;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TwoDependencyViewModelFactory implements Factory<TooltipRepositoryImpl> {
  private final Provider<CorePreferenceContract> sessionProvider;

  /**
   * repository supplies the DispatcherProvider, which becomes the second constructor argument of
   * TooltipRepositoryImpl.
   */
  private final Provider<DispatcherProvider> repository;

  public TwoDependencyViewModelFactory(Provider<CorePreferenceContract> sessionProvider,
      Provider<DispatcherProvider> repository) {
    this.sessionProvider = sessionProvider;
    this.repository = repository;
  }

  @Override
  public TooltipRepositoryImpl get() {
    // sessionProvider is resolved before repository, and a new TooltipRepositoryImpl is returned
    // on every call.
    return newInstance(sessionProvider.get(), repository.get());
  }

  public static TwoDependencyViewModelFactory create(Provider<CorePreferenceContract> sessionProvider,
      Provider<DispatcherProvider> repository) {
    return new TwoDependencyViewModelFactory(sessionProvider, repository);
  }

  public static TooltipRepositoryImpl newInstance(CorePreferenceContract sessionProvider,
      DispatcherProvider repository) {
    return new TooltipRepositoryImpl(sessionProvider, repository);
  }
}
