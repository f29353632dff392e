/*
 * Creates GetOrganizationsUseCase objects for Dagger from a TokenApi, a PurchaseHistoryService and
 * a DispatcherProvider. get() asks each provider once and hands the three values to newInstance,
 * which calls the constructor. create() wraps the providers in a factory, and newInstance() builds
 * the use case straight from ready dependencies.
 */
package app.di.factories;

import api.session.TokenApi;
import app.common.DispatcherProvider;
import app.store.PurchaseHistoryService;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionFactory implements Factory<GetOrganizationsUseCase> {
  private final Provider<TokenApi> accountProvider;

  /**
   * Supplies the PurchaseHistoryService that becomes the use case's second constructor argument.
   */
  private final Provider<PurchaseHistoryService> limitsProvider;

  private final Provider<DispatcherProvider> ledgerProvider;

  public TransactionFactory(Provider<TokenApi> accountProvider,
      Provider<PurchaseHistoryService> limitsProvider, Provider<DispatcherProvider> ledgerProvider) {
    this.accountProvider = accountProvider;
    this.limitsProvider = limitsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetOrganizationsUseCase get() {
    // Providers are queried left to right, and a new use case is returned on each call.
    return newInstance(accountProvider.get(), limitsProvider.get(), ledgerProvider.get());
  }

  public static TransactionFactory create(Provider<TokenApi> accountProvider,
      Provider<PurchaseHistoryService> limitsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    return new TransactionFactory(accountProvider, limitsProvider, ledgerProvider);
  }

  public static GetOrganizationsUseCase newInstance(TokenApi accountProvider,
      PurchaseHistoryService limitsProvider, DispatcherProvider ledgerProvider) {
    return new GetOrganizationsUseCase(accountProvider, limitsProvider, ledgerProvider);
  }
}
