/*
 * Dagger factory that builds a RecentTransactionHistoryUseCase from three providers. The
 * constructor or create stores the providers, and get resolves each one and hands the values to
 * newInstance, which calls the use case constructor. No scope is recorded and newInstance always
 * calls new, so every get yields a fresh use case.
 */
package app.di.factory2;

import api.session.TokenApi;

import app.common.DispatcherProvider;
import javax.inject.Provider;

import home.domain.RecentTransactionsRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientFactory implements Factory<RecentTransactionHistoryUseCase> {
  /**
   * Supplies the transactions repository, which is passed first to the use case constructor.
   */
  private final Provider<RecentTransactionsRepository> contextProvider;

  private final Provider<TokenApi> settingsProvider;

  private final Provider<DispatcherProvider> apiProvider;

  public ClientFactory(Provider<RecentTransactionsRepository> contextProvider,
      Provider<TokenApi> settingsProvider, Provider<DispatcherProvider> apiProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  public static ClientFactory create(Provider<RecentTransactionsRepository> contextProvider,
      Provider<TokenApi> settingsProvider, Provider<DispatcherProvider> apiProvider) {
    return new ClientFactory(contextProvider, settingsProvider, apiProvider);
  }

  /**
   * Argument order must match the use case constructor: transactions repository, token API,
   * dispatcher provider.
   */
  public static RecentTransactionHistoryUseCase newInstance(RecentTransactionsRepository context, TokenApi settings,
      DispatcherProvider api) {
    return new RecentTransactionHistoryUseCase(context, settings, api);
  }

  @Override
  public RecentTransactionHistoryUseCase get() {
    // Each call asks all three providers again, left to right, so whether the dependencies are
    // shared depends on those providers.
    return newInstance(contextProvider.get(), settingsProvider.get(), apiProvider.get());
  }
}
