/*
 * Builds LinkAccountOtpViewModel instances for Dagger. The three providers are stored at
 * construction. Each get() asks every provider for one value and passes the three results to
 * newInstance, which calls the view model constructor, so each call yields a new view model. The
 * static create and newInstance let callers build the factory, or the view model itself, without
 * going through get().
 */
package app.otp;

import app.cashmanagement.usecases.LinkAccountAuthorizeUseCase;
import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedProviderFactory implements Factory<LinkAccountOtpViewModel> {
  private final Provider<LinkAccountAuthorizeUseCase> authorizeUseCaseProvider;

  private final Provider<SetEventUseCase> setEventUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public CombinedProviderFactory(Provider<LinkAccountAuthorizeUseCase> authorizeUseCaseProvider,
      Provider<SetEventUseCase> setEventUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.authorizeUseCaseProvider = authorizeUseCaseProvider;
    this.setEventUseCaseProvider = setEventUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public LinkAccountOtpViewModel get() {
    // The providers are read in the constructor's parameter order: authorization use case, then
    // event use case, then dispatcher provider.
    return newInstance(authorizeUseCaseProvider.get(), setEventUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static CombinedProviderFactory create(
      Provider<LinkAccountAuthorizeUseCase> authorizeUseCaseProvider,
      Provider<SetEventUseCase> setEventUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new CombinedProviderFactory(authorizeUseCaseProvider, setEventUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static LinkAccountOtpViewModel newInstance(LinkAccountAuthorizeUseCase authorizeUseCase,
      SetEventUseCase setEventUseCase, DispatcherProvider dispatcherProvider) {
    return new LinkAccountOtpViewModel(authorizeUseCase, setEventUseCase, dispatcherProvider);
  }
}
