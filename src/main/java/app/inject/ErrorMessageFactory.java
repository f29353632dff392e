/*
 * Dagger factory that holds six providers and builds a ZalviViaViewModel on each get call by
 * drawing one value from every provider and handing them to newInstance. create only stores the
 * providers, so none of them is asked for a value until get runs.
 */
package app.inject;

import androidx.lifecycle.SavedStateHandle;

import api.session.EventApi;
import api.session.SessionStore;

import app.common.DispatcherProvider;
import app.customerservice.api.ServiceConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for ZalviViaViewModel. The qualifier recorded in this metadata has to stay
 * in step with the qualifier on the injected String.
 */
@ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
public final class ErrorMessageFactory implements Factory<ZalviViaViewModel> {
  /**
   * Each provider supplies the type in its own parameter, in constructor order: this one the first
   * argument, a ServiceConfigService; configProvider a SessionStore; serviceProvider an EventApi;
   * repositoryProvider a DispatcherProvider.
   */
  private final Provider<ServiceConfigService> cardProvider;

  private final Provider<SessionStore> configProvider;

  private final Provider<EventApi> serviceProvider;

  private final Provider<DispatcherProvider> repositoryProvider;

  private final Provider<String> messageProvider;

  /**
   * Supplies the SavedStateHandle, the sixth and last argument.
   */
  private final Provider<SavedStateHandle> contextProvider;

  public ErrorMessageFactory(Provider<ServiceConfigService> cardProvider,
      Provider<SessionStore> configProvider, Provider<EventApi> serviceProvider,
      Provider<DispatcherProvider> repositoryProvider, Provider<String> messageProvider,
      Provider<SavedStateHandle> contextProvider) {
    this.cardProvider = cardProvider;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.messageProvider = messageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZalviViaViewModel get() {
    // Every call asks each provider anew, so unscoped bindings give each view model its own
    // instances.
    return newInstance(cardProvider.get(), configProvider.get(), serviceProvider.get(), repositoryProvider.get(), messageProvider.get(), contextProvider.get());
  }

  public static ErrorMessageFactory create(Provider<ServiceConfigService> cardProvider,
      Provider<SessionStore> configProvider, Provider<EventApi> serviceProvider,
      Provider<DispatcherProvider> repositoryProvider, Provider<String> messageProvider,
      Provider<SavedStateHandle> contextProvider) {
    return new ErrorMessageFactory(cardProvider, configProvider, serviceProvider, repositoryProvider, messageProvider, contextProvider);
  }

  /**
   * The argument order must match the ZalviViaViewModel constructor exactly, because each
   * parameter is passed straight through by position.
   */
  public static ZalviViaViewModel newInstance(ServiceConfigService card, SessionStore config,
      EventApi service, DispatcherProvider repository, String message, SavedStateHandle context) {
    return new ZalviViaViewModel(card, config, service, repository, message, context);
  }
}
