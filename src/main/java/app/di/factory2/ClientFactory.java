package app.di.factory2;

import api.session.TokenApi;

import app.common.DispatcherProvider;
import app.di.core.Provider;

import context.AppContext;

import inject.Factory;
import inject.GeneratedCode;
import inject.QualifierMetadata;
import inject.ScopeMetadata;

/**
 * Nothing is cached: each get() builds a new RecentTransactionHistoryUseCase from freshly resolved
 * providers.
 */
@ScopeMetadata
@QualifierMetadata
@GeneratedCode
public final class ClientFactory implements Factory<RecentTransactionHistoryUseCase> {
  private final Provider<AppContext> contextProvider;

  private final Provider<TokenApi> settingsProvider;

  private final Provider<DispatcherProvider> apiProvider;

  public ClientFactory(Provider<AppContext> contextProvider,
      Provider<TokenApi> settingsProvider, Provider<DispatcherProvider> apiProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  public static ClientFactory create(Provider<AppContext> contextProvider,
      Provider<TokenApi> settingsProvider, Provider<DispatcherProvider> apiProvider) {
    return new ClientFactory(contextProvider, settingsProvider, apiProvider);
  }

  /**
   * Argument order must match the use case constructor: context, token API, dispatcher provider.
   */
  public static RecentTransactionHistoryUseCase newInstance(AppContext context, TokenApi settings,
      DispatcherProvider api) {
    return new RecentTransactionHistoryUseCase(context, settings, api);
  }

  @Override
  public RecentTransactionHistoryUseCase get() {
    // The providers are resolved on every call, in declaration order.
    return newInstance(contextProvider.get(), settingsProvider.get(), apiProvider.get());
  }
}
