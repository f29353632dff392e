package app.di2;

import api.session.SessionStore;

import app.common.DispatcherProvider;

import app.domain.usecases.SetEventUseCase;

import app.microfinance.pages.GetSubmissionSuccessPageUseCase;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Produces SubmissionSuccessViewModel. The String dependency is the one bound under the
 * GenericErrorMessage qualifier.
 */
@pj0.e_2
@w_2("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@x_2
public final class ErrorViewModel_Factory implements h_2<SubmissionSuccessViewModel> {
  private final jp0.c_2<GetSubmissionSuccessPageUseCase> apiProvider;

  private final jp0.c_2<SessionStore> repositoryProvider;

  private final jp0.c_2<SetEventUseCase> resourceProvider;

  private final jp0.c_2<DispatcherProvider> preferencesProvider;

  /**
   * This is the qualified String provider; it must stay in fifth place to match the view model
   * constructor.
   */
  private final jp0.c_2<String> errorMessageProvider;

  private final jp0.c_2<androidx.lifecycle.c0_2> ownerProvider;

  public ErrorViewModel_Factory(jp0.c_2<GetSubmissionSuccessPageUseCase> apiProvider,
      jp0.c_2<SessionStore> repositoryProvider,
      jp0.c_2<SetEventUseCase> resourceProvider,
      jp0.c_2<DispatcherProvider> preferencesProvider,
      jp0.c_2<String> errorMessageProvider,
      jp0.c_2<androidx.lifecycle.c0_2> ownerProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorMessageProvider = errorMessageProvider;
    this.ownerProvider = ownerProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static ErrorViewModel_Factory create(
      jp0.c_2<GetSubmissionSuccessPageUseCase> apiProvider,
      jp0.c_2<SessionStore> repositoryProvider,
      jp0.c_2<SetEventUseCase> resourceProvider,
      jp0.c_2<DispatcherProvider> preferencesProvider,
      jp0.c_2<String> errorMessageProvider,
      jp0.c_2<androidx.lifecycle.c0_2> ownerProvider) {
    return new ErrorViewModel_Factory(apiProvider, repositoryProvider, resourceProvider, preferencesProvider, errorMessageProvider, ownerProvider);
  }

  /**
   * Arguments go to the constructor in this exact order; reordering the parameters would pass the
   * wrong objects.
   */
  public static SubmissionSuccessViewModel newInstance(GetSubmissionSuccessPageUseCase api,
      SessionStore repository, SetEventUseCase resource, DispatcherProvider preferences,
      String errorMessage, androidx.lifecycle.c0_2 owner) {
    return new SubmissionSuccessViewModel(api, repository, resource, preferences, errorMessage, owner);
  }

  @Override
  public SubmissionSuccessViewModel get() {
    // Every call resolves each provider afresh and builds a new view model; nothing is cached
    // here.
    return newInstance(apiProvider.get(), repositoryProvider.get(), resourceProvider.get(), preferencesProvider.get(), errorMessageProvider.get(), ownerProvider.get());
  }
}
