/*
 * Supplies Dagger with SelneNixViewModel instances built from four injected providers. get() takes
 * one value from each provider and hands them to the static newInstance, which passes them to the
 * view model constructor. create() only wraps the four providers in a new factory. The String
 * provider is the one that carries the qualified error message.
 */
package ui;

import androidx.lifecycle.SavedStateHandle;
import app.common.DispatcherProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.domain.usecases.SetEventUseCase;
import javax.inject.Provider;

/**
 * Dagger factory for SelneNixViewModel. There is no scope, so every get() builds a fresh view
 * model rather than reusing one.
 */
@ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
public final class ErrorStateProvider implements Factory<SelneNixViewModel> {
  /**
   * Despite its name, this yields the SetEventUseCase that the view model receives as its first
   * argument.
   */
  private final Provider<SetEventUseCase> contextProvider;

  /**
   * Despite its name, this yields the DispatcherProvider, not a repository.
   */
  private final Provider<DispatcherProvider> repositoryProvider;

  private final Provider<String> errorMessageProvider;

  /**
   * Yields the SavedStateHandle that becomes the constructor's fourth argument.
   */
  private final Provider<SavedStateHandle> viewModelStoreProvider;

  public ErrorStateProvider(Provider<SetEventUseCase> contextProvider,
      Provider<DispatcherProvider> repositoryProvider, Provider<String> errorMessageProvider,
      Provider<SavedStateHandle> viewModelStoreProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorMessageProvider = errorMessageProvider;
    this.viewModelStoreProvider = viewModelStoreProvider;
  }

  @Override
  public SelneNixViewModel get() {
    // Each call asks every provider again, in constructor order; if any get() throws, no view
    // model is built.
    return newInstance(contextProvider.get(), repositoryProvider.get(), errorMessageProvider.get(), viewModelStoreProvider.get());
  }

  public static ErrorStateProvider create(Provider<SetEventUseCase> contextProvider,
      Provider<DispatcherProvider> repositoryProvider, Provider<String> errorMessageProvider,
      Provider<SavedStateHandle> viewModelStoreProvider) {
    return new ErrorStateProvider(contextProvider, repositoryProvider, errorMessageProvider, viewModelStoreProvider);
  }

  /**
   * Argument order must match the SelneNixViewModel constructor. All four values are handed over
   * as given.
   */
  public static SelneNixViewModel newInstance(SetEventUseCase eventUseCase,
      DispatcherProvider dispatcherProvider, String errorMessage,
      SavedStateHandle viewModelStore) {
    return new SelneNixViewModel(eventUseCase, dispatcherProvider, errorMessage, viewModelStore);
  }
}
