package app.liveliness;

import androidx.lifecycle.SavedStateHandle;

import app.common.DispatcherProvider;
import app.customerservice.api.ServiceConfigService;
import app.prefs.CorePreferenceContract;
import api.session.AccountRepository;
import api.session.EventApi;
import api.session.SessionStore;

import pj0.w_2;
import pj0.x_2;

/**
 * Factory that builds LivelinessCheckViewModel. The string qualifier selects which String binding
 * is passed as errorMessage.
 */
@pj0.e_2
@w_2("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@x_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ErrorHandlerProvider implements pj0.h_2<LivelinessCheckViewModel> {
  // Every provider is read again on each get(), so each new view model gets whatever instance its
  // provider supplies at that moment.
  private final jp0.c_2<BEyeController> mainProvider;

  private final jp0.c_2<ServiceConfigService> repositoryProvider;

  private final jp0.c_2<SessionStore> dispatcherProvider;

  private final jp0.c_2<AccountRepository> sessionProvider;

  private final jp0.c_2<EventApi> analyticsProvider;

  private final jp0.c_2<CorePreferenceContract> networkProvider;

  private final jp0.c_2<DispatcherProvider> resourceProvider;

  private final jp0.c_2<String> errorMessageProvider;

  private final jp0.c_2<SavedStateHandle> savedStateProvider;

  public ErrorHandlerProvider(
      jp0.c_2<BEyeController> mainProvider, jp0.c_2<ServiceConfigService> repositoryProvider,
      jp0.c_2<SessionStore> dispatcherProvider, jp0.c_2<AccountRepository> sessionProvider,
      jp0.c_2<EventApi> analyticsProvider, jp0.c_2<CorePreferenceContract> networkProvider,
      jp0.c_2<DispatcherProvider> resourceProvider, jp0.c_2<String> errorMessageProvider,
      jp0.c_2<SavedStateHandle> savedStateProvider) {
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
    // Arguments follow the constructor's parameter types, not the field names. For example,
    // dispatcherProvider supplies the SessionStore and resourceProvider the DispatcherProvider, so
    // keep the order when editing.
    return newInstance(mainProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), sessionProvider.get(), analyticsProvider.get(), networkProvider.get(), resourceProvider.get(), errorMessageProvider.get(), savedStateProvider.get());
  }

  // Same as the constructor. Each call returns a new factory and nothing is cached.
  public static ErrorHandlerProvider create(
      jp0.c_2<BEyeController> mainProvider, jp0.c_2<ServiceConfigService> repositoryProvider,
      jp0.c_2<SessionStore> dispatcherProvider, jp0.c_2<AccountRepository> sessionProvider,
      jp0.c_2<EventApi> analyticsProvider, jp0.c_2<CorePreferenceContract> networkProvider,
      jp0.c_2<DispatcherProvider> resourceProvider, jp0.c_2<String> errorMessageProvider,
      jp0.c_2<SavedStateHandle> savedStateProvider) {
    return new ErrorHandlerProvider(mainProvider, repositoryProvider, dispatcherProvider, sessionProvider, analyticsProvider, networkProvider, resourceProvider, errorMessageProvider, savedStateProvider);
  }

  // Builds the view model from already-resolved instances. get() passes them in the same order,
  // and no null checks are made here.
  public static LivelinessCheckViewModel newInstance(BEyeController main,
      ServiceConfigService repository, SessionStore dispatcher, AccountRepository session,
      EventApi analytics, CorePreferenceContract network, DispatcherProvider resource,
      String errorMessage, SavedStateHandle savedState) {
    return new LivelinessCheckViewModel(main, repository, dispatcher, session, analytics, network, resource, errorMessage, savedState);
  }
}
