/*
 * Dagger Factory for SubmissionFailedViewModel. create stores five providers: a
 * GetSubmissionFailedPageUseCase, a SetEventUseCase, a DispatcherProvider, a String and a
 * SavedStateHandle. Each get reads all five and passes them to newInstance, which hands them to
 * the constructor in that order. Unlike the other four, the String's type alone does not fix which
 * value arrives; that depends on the binding wired to messageProvider.
 */
package app.di.error;

import androidx.lifecycle.SavedStateHandle;

import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;
import remittance.usecases.GetSubmissionFailedPageUseCase;


import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@dagger.internal.ScopeMetadata
public final class ErrorMessageViewModelFactory implements Factory<SubmissionFailedViewModel> {
  private final javax.inject.Provider<GetSubmissionFailedPageUseCase> serviceProvider;

  private final javax.inject.Provider<SetEventUseCase> contextProvider;

  private final javax.inject.Provider<DispatcherProvider> preferencesProvider;

  /**
   * Source of the message text, read afresh on each get.
   */
  private final javax.inject.Provider<String> messageProvider;

  private final javax.inject.Provider<SavedStateHandle> lifecycleOwnerProvider;

  public ErrorMessageViewModelFactory(javax.inject.Provider<GetSubmissionFailedPageUseCase> serviceProvider,
      javax.inject.Provider<SetEventUseCase> contextProvider,
      javax.inject.Provider<DispatcherProvider> preferencesProvider, javax.inject.Provider<String> messageProvider,
      javax.inject.Provider<SavedStateHandle> lifecycleOwnerProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageProvider = messageProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public SubmissionFailedViewModel get() {
    // Each of the five arguments has a different type, so a misordered call fails to compile
    // instead of passing a wrong value.
    return newInstance(serviceProvider.get(), contextProvider.get(), preferencesProvider.get(), messageProvider.get(), lifecycleOwnerProvider.get());
  }

  public static ErrorMessageViewModelFactory create(
      javax.inject.Provider<GetSubmissionFailedPageUseCase> serviceProvider,
      javax.inject.Provider<SetEventUseCase> contextProvider,
      javax.inject.Provider<DispatcherProvider> preferencesProvider, javax.inject.Provider<String> messageProvider,
      javax.inject.Provider<SavedStateHandle> lifecycleOwnerProvider) {
    return new ErrorMessageViewModelFactory(serviceProvider, contextProvider, preferencesProvider, messageProvider, lifecycleOwnerProvider);
  }

  /**
   * Builds the view model straight from values, bypassing the providers; each call makes a new
   * instance.
   */
  public static SubmissionFailedViewModel newInstance(
      GetSubmissionFailedPageUseCase service, SetEventUseCase context,
      DispatcherProvider preferences, String message, SavedStateHandle lifecycleOwner) {
    return new SubmissionFailedViewModel(service, context, preferences, message, lifecycleOwner);
  }
}
