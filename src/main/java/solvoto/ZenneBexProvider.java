/*
 * Dagger factory for ZenneBexViewModel that stores three providers. Each get call asks every
 * provider for a value and hands the three values to newInstance, which runs the view model's
 * constructor. create is a static equivalent of the constructor. The field names don't match their
 * types: serviceProvider yields the SetScreenNameUseCase, configProvider the SetEventUseCase and
 * repositoryProvider the DispatcherProvider.
 */
package solvoto;

import com.prinonia.businessapp.b2b.transfer.ZenneBexViewModel;

import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;
import app.domain.usecases.SetScreenNameUseCase;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZenneBexProvider implements Factory<ZenneBexViewModel> {
  private final javax.inject.Provider<SetScreenNameUseCase> serviceProvider;

  private final javax.inject.Provider<SetEventUseCase> configProvider;

  private final javax.inject.Provider<DispatcherProvider> repositoryProvider;

  public ZenneBexProvider(
      javax.inject.Provider<SetScreenNameUseCase> serviceProvider,
      javax.inject.Provider<SetEventUseCase> configProvider,
      javax.inject.Provider<DispatcherProvider> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ZenneBexViewModel get() {
    // Argument order follows the ZenneBexViewModel constructor: screen-name use case, event use
    // case, dispatcher. Swapping the two use-case providers would not compile, because their types
    // differ.
    return newInstance(serviceProvider.get(), configProvider.get(), repositoryProvider.get());
  }

  public static ZenneBexProvider create(
      javax.inject.Provider<SetScreenNameUseCase> serviceProvider,
      javax.inject.Provider<SetEventUseCase> configProvider,
      javax.inject.Provider<DispatcherProvider> repositoryProvider) {
    return new ZenneBexProvider(serviceProvider, configProvider, repositoryProvider);
  }

  public static ZenneBexViewModel newInstance(SetScreenNameUseCase screenNameUseCase,
      SetEventUseCase eventUseCase, DispatcherProvider dispatcherProvider) {
    return new ZenneBexViewModel(screenNameUseCase, eventUseCase, dispatcherProvider);
  }
}
