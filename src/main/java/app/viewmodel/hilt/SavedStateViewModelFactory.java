/*
 * Dagger factory that builds a TransactionDetailsViewModel from an EventApi, a DispatcherProvider,
 * a SavedStateHandle and the qualified error-message String. get resolves all four providers and
 * passes the values to the static newInstance, which calls the constructor in that same order.
 */
package app.viewmodel.hilt;

import androidx.lifecycle.SavedStateHandle;

import api.session.EventApi;

import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@ScopeMetadata
public final class SavedStateViewModelFactory implements Factory<TransactionDetailsViewModel> {
  private final Provider<EventApi> serviceProvider;

  private final Provider<DispatcherProvider> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  /**
   * Its String is the one the class metadata marks with the GenericErrorMessage qualifier.
   */
  private final Provider<String> errorMessageProvider;

  public SavedStateViewModelFactory(Provider<EventApi> serviceProvider,
      Provider<DispatcherProvider> repositoryProvider, Provider<SavedStateHandle> savedStateProvider,
      Provider<String> errorMessageProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorMessageProvider = errorMessageProvider;
  }

  @Override
  public TransactionDetailsViewModel get() {
    // Each call resolves every provider again and returns a distinct view model; nothing is cached
    // in the factory.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), savedStateProvider.get(), errorMessageProvider.get());
  }

  public static SavedStateViewModelFactory create(Provider<EventApi> serviceProvider,
      Provider<DispatcherProvider> repositoryProvider, Provider<SavedStateHandle> savedStateProvider,
      Provider<String> errorMessageProvider) {
    return new SavedStateViewModelFactory(serviceProvider, repositoryProvider, savedStateProvider, errorMessageProvider);
  }

  /**
   * Public and static, so it can build the view model directly from inputs that are already in
   * hand, with no providers involved.
   */
  public static TransactionDetailsViewModel newInstance(EventApi service,
      DispatcherProvider repository, SavedStateHandle savedState, String errorMessage) {
    return new TransactionDetailsViewModel(service, repository, savedState, errorMessage);
  }
}
