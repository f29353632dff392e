/*
 * Builds LivelinessCheckViewModel instances for Dagger from nine injected providers. The
 * constructor or create() stores the providers. Each get() then pulls one value from every
 * provider, in the order the view model's constructor expects, and hands them to newInstance,
 * which does the construction. The field names do not match the types they hold, so go by the
 * declared types. For example, dispatcherProvider supplies a SessionStore and resourceProvider
 * supplies a DispatcherProvider.
 */
package app.liveliness;

import androidx.lifecycle.SavedStateHandle;

import app.common.DispatcherProvider;
import app.customerservice.api.ServiceConfigService;
import app.prefs.CorePreferenceContract;
import api.session.AccountRepository;
import api.session.EventApi;
import api.session.SessionStore;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ErrorHandlerProvider implements dagger.internal.Factory<LivelinessCheckViewModel> {
  // Supplies the BEyeController, which is passed as the first constructor argument.
  private final javax.inject.Provider<BEyeController> mainProvider;

  private final javax.inject.Provider<ServiceConfigService> repositoryProvider;

  private final javax.inject.Provider<SessionStore> dispatcherProvider;

  // Supplies an AccountRepository despite the field name, passed fourth.
  private final javax.inject.Provider<AccountRepository> sessionProvider;

  private final javax.inject.Provider<EventApi> analyticsProvider;

  private final javax.inject.Provider<CorePreferenceContract> networkProvider;

  private final javax.inject.Provider<DispatcherProvider> resourceProvider;

  // The only plain String dependency, passed as the eighth constructor argument (errorMessage).
  private final javax.inject.Provider<String> errorMessageProvider;

  private final javax.inject.Provider<SavedStateHandle> savedStateProvider;

  public ErrorHandlerProvider(
      javax.inject.Provider<BEyeController> mainProvider, javax.inject.Provider<ServiceConfigService> repositoryProvider,
      javax.inject.Provider<SessionStore> dispatcherProvider, javax.inject.Provider<AccountRepository> sessionProvider,
      javax.inject.Provider<EventApi> analyticsProvider, javax.inject.Provider<CorePreferenceContract> networkProvider,
      javax.inject.Provider<DispatcherProvider> resourceProvider, javax.inject.Provider<String> errorMessageProvider,
      javax.inject.Provider<SavedStateHandle> savedStateProvider) {
    this.mainProvider = mainProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.resourceProvider = resourceProvider;
    this.errorMessageProvider = errorMessageProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public LivelinessCheckViewModel get() {
    // Every provider's get() runs on each call, so each call constructs a new view model from
    // freshly requested dependencies.
    return newInstance(mainProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), sessionProvider.get(), analyticsProvider.get(), networkProvider.get(), resourceProvider.get(), errorMessageProvider.get(), savedStateProvider.get());
  }

  public static ErrorHandlerProvider create(
      javax.inject.Provider<BEyeController> mainProvider, javax.inject.Provider<ServiceConfigService> repositoryProvider,
      javax.inject.Provider<SessionStore> dispatcherProvider, javax.inject.Provider<AccountRepository> sessionProvider,
      javax.inject.Provider<EventApi> analyticsProvider, javax.inject.Provider<CorePreferenceContract> networkProvider,
      javax.inject.Provider<DispatcherProvider> resourceProvider, javax.inject.Provider<String> errorMessageProvider,
      javax.inject.Provider<SavedStateHandle> savedStateProvider) {
    // Static equivalent of the constructor; it keeps the providers unchanged, and nothing is
    // resolved until get() is called.
    return new ErrorHandlerProvider(mainProvider, repositoryProvider, dispatcherProvider, sessionProvider, analyticsProvider, networkProvider, resourceProvider, errorMessageProvider, savedStateProvider);
  }

  public static LivelinessCheckViewModel newInstance(BEyeController main,
      ServiceConfigService repository, SessionStore dispatcher, AccountRepository session,
      EventApi analytics, CorePreferenceContract network, DispatcherProvider resource,
      String errorMessage, SavedStateHandle savedState) {
    // Positional pass-through whose parameter names follow the field names, not the types:
    // dispatcher is the SessionStore and network is the CorePreferenceContract.
    return new LivelinessCheckViewModel(main, repository, dispatcher, session, analytics, network, resource, errorMessage, savedState);
  }
}
