package app.di.screen;

import androidx.lifecycle.SavedStateHandle;

import reporting.usecase.CheckTransactionReportingStatusUseCase;
import app.common.DispatcherProvider;

import app.di.core.c_2;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds a new StatusViewModel on every get(). The factory keeps only its four providers.
 */
@x_2
@w_2("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@pj0.e_2
public final class ErrorMessageStateFactory implements h_2<StatusViewModel> {
  private final c_2<CheckTransactionReportingStatusUseCase> apiProvider;

  private final c_2<DispatcherProvider> preferencesProvider;

  private final c_2<SavedStateHandle> contextProvider;

  private final c_2<String> messageProvider;

  public ErrorMessageStateFactory(c_2<CheckTransactionReportingStatusUseCase> apiProvider,
      c_2<DispatcherProvider> preferencesProvider, c_2<SavedStateHandle> contextProvider,
      c_2<String> messageProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.messageProvider = messageProvider;
  }

  @Override
  public StatusViewModel get() {
    // Each provider is read once per call. Unlike the submission-failed factory, the message
    // string comes last, after the saved state handle.
    return newInstance(apiProvider.get(), preferencesProvider.get(), contextProvider.get(), messageProvider.get());
  }

  public static ErrorMessageStateFactory create(
      c_2<CheckTransactionReportingStatusUseCase> apiProvider,
      c_2<DispatcherProvider> preferencesProvider, c_2<SavedStateHandle> contextProvider,
      c_2<String> messageProvider) {
    return new ErrorMessageStateFactory(apiProvider, preferencesProvider, contextProvider, messageProvider);
  }

  /**
   * Static, so callers holding resolved values can skip the providers. Parameter order must match
   * StatusViewModel's constructor.
   */
  public static StatusViewModel newInstance(CheckTransactionReportingStatusUseCase api,
      DispatcherProvider preferences, SavedStateHandle context, String message) {
    return new StatusViewModel(api, preferences, context, message);
  }
}
