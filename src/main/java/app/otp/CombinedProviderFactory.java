package app.otp;

import app.cashmanagement.usecases.LinkAccountAuthorizeUseCase;
import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a new LinkAccountOtpViewModel on every get(). Nothing is cached, so each call asks all
 * three providers for fresh dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedProviderFactory implements Factory<LinkAccountOtpViewModel> {
  private final Provider<LinkAccountAuthorizeUseCase> firstProvider;

  private final Provider<SetEventUseCase> secondProvider;

  private final Provider<DispatcherProvider> thirdProvider;

  public CombinedProviderFactory(Provider<LinkAccountAuthorizeUseCase> firstProvider,
      Provider<SetEventUseCase> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public LinkAccountOtpViewModel get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static CombinedProviderFactory create(
      Provider<LinkAccountAuthorizeUseCase> firstProvider,
      Provider<SetEventUseCase> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    return new CombinedProviderFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model directly. The
   * argument order must match the view model constructor.
   */
  public static LinkAccountOtpViewModel newInstance(LinkAccountAuthorizeUseCase authorizeUseCase,
      SetEventUseCase setEventUseCase, DispatcherProvider dispatcherProvider) {
    return new LinkAccountOtpViewModel(authorizeUseCase, setEventUseCase, dispatcherProvider);
  }
}
