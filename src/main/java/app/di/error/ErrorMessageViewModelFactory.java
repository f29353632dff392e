package app.di.error;

import androidx.lifecycle.SavedStateHandle;

import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;
import remittance.usecases.GetSubmissionFailedPageUseCase;

import app.di.core.c_2;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds a fresh SubmissionFailedViewModel on every get(); no view model instance is kept between
 * calls.
 */
@x_2
@w_2("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@pj0.e_2
public final class ErrorMessageViewModelFactory implements h_2<SubmissionFailedViewModel> {
  private final c_2<GetSubmissionFailedPageUseCase> serviceProvider;

  private final c_2<SetEventUseCase> contextProvider;

  private final c_2<DispatcherProvider> preferencesProvider;

  private final c_2<String> messageProvider;

  private final c_2<SavedStateHandle> lifecycleOwnerProvider;

  public ErrorMessageViewModelFactory(c_2<GetSubmissionFailedPageUseCase> serviceProvider,
      c_2<SetEventUseCase> contextProvider,
      c_2<DispatcherProvider> preferencesProvider, c_2<String> messageProvider,
      c_2<SavedStateHandle> lifecycleOwnerProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageProvider = messageProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public SubmissionFailedViewModel get() {
    // Each provider is read once per call. The arguments follow newInstance's order: page use
    // case, event use case, dispatcher, message, saved state.
    return newInstance(serviceProvider.get(), contextProvider.get(), preferencesProvider.get(), messageProvider.get(), lifecycleOwnerProvider.get());
  }

  public static ErrorMessageViewModelFactory create(
      c_2<GetSubmissionFailedPageUseCase> serviceProvider,
      c_2<SetEventUseCase> contextProvider,
      c_2<DispatcherProvider> preferencesProvider, c_2<String> messageProvider,
      c_2<SavedStateHandle> lifecycleOwnerProvider) {
    return new ErrorMessageViewModelFactory(serviceProvider, contextProvider, preferencesProvider, messageProvider, lifecycleOwnerProvider);
  }

  /**
   * Static, so a view model can be built from already resolved values without any provider.
   */
  public static SubmissionFailedViewModel newInstance(
      GetSubmissionFailedPageUseCase service, SetEventUseCase context,
      DispatcherProvider preferences, String message, SavedStateHandle lifecycleOwner) {
    return new SubmissionFailedViewModel(service, context, preferences, message, lifecycleOwner);
  }
}
