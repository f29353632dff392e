package app.di.factories;

import api.session.TokenApi;
import app.common.DispatcherProvider;
import app.store.PurchaseHistoryService;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds GetOrganizationsUseCase from a TokenApi, a PurchaseHistoryService and a
 * DispatcherProvider. Nothing is resolved until get().
 */
@e_2
@w_2
@x_2
public final class TransactionFactory implements h_2<GetOrganizationsUseCase> {
  private final c_2<TokenApi> accountProvider;

  private final c_2<PurchaseHistoryService> limitsProvider;

  private final c_2<DispatcherProvider> ledgerProvider;

  public TransactionFactory(c_2<TokenApi> accountProvider,
      c_2<PurchaseHistoryService> limitsProvider, c_2<DispatcherProvider> ledgerProvider) {
    this.accountProvider = accountProvider;
    this.limitsProvider = limitsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetOrganizationsUseCase get() {
    // Each call reads all three providers and returns a fresh use case. No instance is kept.
    return newInstance(accountProvider.get(), limitsProvider.get(), ledgerProvider.get());
  }

  public static TransactionFactory create(c_2<TokenApi> accountProvider,
      c_2<PurchaseHistoryService> limitsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    return new TransactionFactory(accountProvider, limitsProvider, ledgerProvider);
  }

  /**
   * Builds the use case from values already resolved, in get()'s order.
   */
  public static GetOrganizationsUseCase newInstance(TokenApi accountProvider,
      PurchaseHistoryService limitsProvider, DispatcherProvider ledgerProvider) {
    return new GetOrganizationsUseCase(accountProvider, limitsProvider, ledgerProvider);
  }
}
