/*
 * Dagger Factory for StatusViewModel. create stores providers of a
 * CheckTransactionReportingStatusUseCase, a DispatcherProvider, a SavedStateHandle and a String.
 * Each get reads all four and passes them to newInstance, which calls the constructor. Here the
 * String comes last, after the SavedStateHandle, which is the reverse of
 * ErrorMessageViewModelFactory.
 */
package app.di.screen;

import androidx.lifecycle.SavedStateHandle;

import reporting.usecase.CheckTransactionReportingStatusUseCase;
import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@dagger.internal.ScopeMetadata
public final class ErrorMessageStateFactory implements Factory<StatusViewModel> {
  private final Provider<CheckTransactionReportingStatusUseCase> apiProvider;

  private final Provider<DispatcherProvider> preferencesProvider;

  private final Provider<SavedStateHandle> contextProvider;

  /**
   * Yields the message text; its type alone does not fix which String Dagger supplies, so that
   * rests on the binding wired here.
   */
  private final Provider<String> messageProvider;

  public ErrorMessageStateFactory(Provider<CheckTransactionReportingStatusUseCase> apiProvider,
      Provider<DispatcherProvider> preferencesProvider, Provider<SavedStateHandle> contextProvider,
      Provider<String> messageProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.messageProvider = messageProvider;
  }

  @Override
  public StatusViewModel get() {
    // Argument order follows the constructor: use case, dispatcher, saved state, then message. All
    // four types differ, so a swap would not compile.
    return newInstance(apiProvider.get(), preferencesProvider.get(), contextProvider.get(), messageProvider.get());
  }

  public static ErrorMessageStateFactory create(
      Provider<CheckTransactionReportingStatusUseCase> apiProvider,
      Provider<DispatcherProvider> preferencesProvider, Provider<SavedStateHandle> contextProvider,
      Provider<String> messageProvider) {
    return new ErrorMessageStateFactory(apiProvider, preferencesProvider, contextProvider, messageProvider);
  }

  public static StatusViewModel newInstance(CheckTransactionReportingStatusUseCase api,
      DispatcherProvider preferences, SavedStateHandle context, String message) {
    return new StatusViewModel(api, preferences, context, message);
  }
}
