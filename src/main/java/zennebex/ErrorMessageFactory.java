/*
 * Builds ProcessingViewModel for Dagger from four providers that are stored at construction and
 * never replaced. Each get call reads every provider afresh and passes the values, in a fixed
 * order, to the view model's constructor, so a new view model comes back every time. create wraps
 * a set of providers in a new factory, while newInstance skips providers entirely and takes values
 * that are already resolved.
 */
package zennebex;

import androidx.lifecycle.SavedStateHandle;

import app.common.DispatcherProvider;
import b2b.transfer.ZenneBexUseCase;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

/**
 * Creates ProcessingViewModel instances from the injected providers.
 */
@dagger.internal.ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
public final class ErrorMessageFactory implements Factory<ProcessingViewModel> {
  /**
   * Source of the use case that the view model takes as its first argument; it is read on every
   * get call, so this provider's own scoping decides whether use case instances are shared.
   */
  private final javax.inject.Provider<ZenneBexUseCase> dependencyProvider;

  /**
   * Supplies the String passed as the view model's message argument.
   */
  private final javax.inject.Provider<String> messageProvider;

  private final javax.inject.Provider<SavedStateHandle> lifecycleProvider;

  private final javax.inject.Provider<DispatcherProvider> resourceProvider;

  public ErrorMessageFactory(javax.inject.Provider<ZenneBexUseCase> dependencyProvider,
      javax.inject.Provider<String> messageProvider, javax.inject.Provider<SavedStateHandle> lifecycleProvider,
      javax.inject.Provider<DispatcherProvider> resourceProvider) {
    this.dependencyProvider = dependencyProvider;
    this.messageProvider = messageProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Nothing is cached here: two get calls give two distinct view models, each built from fresh
   * provider reads.
   */
  @Override
  public ProcessingViewModel get() {
    return newInstance(dependencyProvider.get(), messageProvider.get(), lifecycleProvider.get(), resourceProvider.get());
  }

  public static ErrorMessageFactory create(javax.inject.Provider<ZenneBexUseCase> dependencyProvider,
      javax.inject.Provider<String> messageProvider, javax.inject.Provider<SavedStateHandle> lifecycleProvider,
      javax.inject.Provider<DispatcherProvider> resourceProvider) {
    return new ErrorMessageFactory(dependencyProvider, messageProvider, lifecycleProvider, resourceProvider);
  }

  /**
   * The argument order must match ProcessingViewModel's constructor exactly: use case, message,
   * SavedStateHandle, dispatcher provider.
   */
  public static ProcessingViewModel newInstance(ZenneBexUseCase dependencyProvider,
      String message, SavedStateHandle lifecycle, DispatcherProvider resource) {
    return new ProcessingViewModel(dependencyProvider, message, lifecycle, resource);
  }
}
