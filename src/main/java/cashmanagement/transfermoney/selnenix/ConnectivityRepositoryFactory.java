/*
 * Dagger factory that turns a SetEventUseCase provider and a DispatcherProvider provider into
 * SelneNixViewModel instances. get() reads the repository provider first and the logger provider
 * second, then hands both values to the static provideInstance. provideInstance is the single
 * place that calls the view model constructor, and create() does nothing but call this class's
 * constructor.
 */
package cashmanagement.transfermoney.selnenix;

import app.common.DispatcherProvider;

import javax.inject.Provider;

import app.domain.usecases.SetEventUseCase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new SelneNixViewModel on every get(). Nothing is cached, so each call reads
 * repositoryProvider and loggerProvider again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityRepositoryFactory implements Factory<SelneNixViewModel> {
  private final Provider<SetEventUseCase> repositoryProvider;

  private final Provider<DispatcherProvider> loggerProvider;

  public ConnectivityRepositoryFactory(Provider<SetEventUseCase> repositoryProvider,
      Provider<DispatcherProvider> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SelneNixViewModel get() {
    return provideInstance(repositoryProvider.get(), loggerProvider.get());
  }

  public static ConnectivityRepositoryFactory create(
      Provider<SetEventUseCase> repositoryProvider,
      Provider<DispatcherProvider> loggerProvider) {
    return new ConnectivityRepositoryFactory(repositoryProvider, loggerProvider);
  }

  /**
   * A caller that already holds both values can call this directly, with no providers, and gets
   * exactly the construction that get() performs.
   */
  public static SelneNixViewModel provideInstance(SetEventUseCase repository,
      DispatcherProvider logger) {
    return new SelneNixViewModel(repository, logger);
  }
}
