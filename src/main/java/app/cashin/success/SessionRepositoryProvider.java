/*
 * Creates SuccessViewModel instances for the dependency graph. Each get call reads a
 * SetEventUseCase from apiProvider and a DispatcherProvider from errorHandlerProvider, then passes
 * both to newInstance, so every call builds a new view model. The static create method builds this
 * factory from the two providers.
 */
package app.cashin.success;

import app.domain.usecases.SetEventUseCase;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.common.DispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoryProvider implements Factory<SuccessViewModel> {
  private final Provider<SetEventUseCase> apiProvider;

  private final Provider<DispatcherProvider> errorHandlerProvider;

  public SessionRepositoryProvider(Provider<SetEventUseCase> apiProvider,
      Provider<DispatcherProvider> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SuccessViewModel get() {
    // Both providers are read on every call, so whether the use case or dispatcher is shared
    // depends on their own bindings, not on this factory.
    return newInstance(apiProvider.get(), errorHandlerProvider.get());
  }

  public static SessionRepositoryProvider create(Provider<SetEventUseCase> apiProvider,
      Provider<DispatcherProvider> errorHandlerProvider) {
    return new SessionRepositoryProvider(apiProvider, errorHandlerProvider);
  }

  public static SuccessViewModel newInstance(SetEventUseCase api, DispatcherProvider errorHandler) {
    return new SuccessViewModel(api, errorHandler);
  }
}
