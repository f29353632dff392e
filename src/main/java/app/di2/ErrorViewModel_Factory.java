/*
 * Dagger factory that builds a SubmissionSuccessViewModel from six injected providers. The
 * providers are stored once by the constructor or create. Each get() call then pulls a value from
 * every provider and passes them, in constructor order, to newInstance. The graph can also call
 * newInstance directly with values it has already resolved. No state is kept beyond the provider
 * references.
 */
package app.di2;

import api.session.SessionStore;

import app.common.DispatcherProvider;

import app.domain.usecases.SetEventUseCase;

import app.microfinance.pages.GetSubmissionSuccessPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

@ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
public final class ErrorViewModel_Factory implements Factory<SubmissionSuccessViewModel> {
  private final Provider<GetSubmissionSuccessPageUseCase> apiProvider;

  private final Provider<SessionStore> repositoryProvider;

  private final Provider<SetEventUseCase> resourceProvider;

  private final Provider<DispatcherProvider> preferencesProvider;

  /**
   * A plain String binding; the qualifier recorded in the class-level qualifier metadata is what
   * tells this value apart from any other String in the graph.
   */
  private final Provider<String> errorMessageProvider;

  private final Provider<SavedStateHandle> ownerProvider;

  public ErrorViewModel_Factory(Provider<GetSubmissionSuccessPageUseCase> apiProvider,
      Provider<SessionStore> repositoryProvider,
      Provider<SetEventUseCase> resourceProvider,
      Provider<DispatcherProvider> preferencesProvider,
      Provider<String> errorMessageProvider,
      Provider<SavedStateHandle> ownerProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorMessageProvider = errorMessageProvider;
    this.ownerProvider = ownerProvider;
  }

  public static ErrorViewModel_Factory create(
      Provider<GetSubmissionSuccessPageUseCase> apiProvider,
      Provider<SessionStore> repositoryProvider,
      Provider<SetEventUseCase> resourceProvider,
      Provider<DispatcherProvider> preferencesProvider,
      Provider<String> errorMessageProvider,
      Provider<SavedStateHandle> ownerProvider) {
    return new ErrorViewModel_Factory(apiProvider, repositoryProvider, resourceProvider, preferencesProvider, errorMessageProvider, ownerProvider);
  }

  /**
   * The arguments must stay in the SubmissionSuccessViewModel constructor's order, since this is
   * the only place that maps the factory's values onto it.
   */
  public static SubmissionSuccessViewModel newInstance(GetSubmissionSuccessPageUseCase api,
      SessionStore repository, SetEventUseCase resource, DispatcherProvider preferences,
      String errorMessage, SavedStateHandle owner) {
    return new SubmissionSuccessViewModel(api, repository, resource, preferences, errorMessage, owner);
  }

  @Override
  public SubmissionSuccessViewModel get() {
    // Every get() builds a new view model and asks each provider again, so whether dependencies
    // are shared between instances depends on how their own providers are scoped.
    return newInstance(apiProvider.get(), repositoryProvider.get(), resourceProvider.get(), preferencesProvider.get(), errorMessageProvider.get(), ownerProvider.get());
  }
}
