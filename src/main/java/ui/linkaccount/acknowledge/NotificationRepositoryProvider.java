/*
 * Creates LinkAcknowledgementViewModel instances for the dependency graph. Each get call reads a
 * SetEventUseCase from apiProvider and a DispatcherProvider from errorHandlerProvider, then passes
 * both to newInstance, so every call builds a new view model. The static create method builds this
 * factory from the two providers, and newInstance allows direct construction from values already
 * in hand.
 */
package ui.linkaccount.acknowledge;

import app.domain.usecases.SetEventUseCase;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.common.DispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepositoryProvider implements Factory<LinkAcknowledgementViewModel> {
  private final Provider<SetEventUseCase> apiProvider;

  private final Provider<DispatcherProvider> errorHandlerProvider;

  public NotificationRepositoryProvider(Provider<SetEventUseCase> apiProvider,
      Provider<DispatcherProvider> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LinkAcknowledgementViewModel get() {
    // Both providers are read on every call, so whether the use case or dispatcher is shared
    // depends on their bindings, not on this factory.
    return newInstance(apiProvider.get(), errorHandlerProvider.get());
  }

  public static NotificationRepositoryProvider create(Provider<SetEventUseCase> apiProvider,
      Provider<DispatcherProvider> errorHandlerProvider) {
    return new NotificationRepositoryProvider(apiProvider, errorHandlerProvider);
  }

  public static LinkAcknowledgementViewModel newInstance(SetEventUseCase api,
      DispatcherProvider errorHandler) {
    return new LinkAcknowledgementViewModel(api, errorHandler);
  }
}
