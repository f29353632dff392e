/*
 * Creates GetCustomerInfoUseCase objects for Dagger, combining a TokenApi, a ProductRepository and
 * a DispatcherProvider. get() pulls one value from each stored provider and passes them to
 * newInstance in that order. create() constructs the factory itself, and newInstance() builds a
 * use case directly from ready dependencies.
 */
package app.di.factories;

import api.session.TokenApi;
import app.common.DispatcherProvider;
import app.store.ProductRepository;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContractFactory implements Factory<GetCustomerInfoUseCase> {
  private final Provider<TokenApi> accountProvider;

  private final Provider<ProductRepository> termsProvider;

  private final Provider<DispatcherProvider> ledgerProvider;

  public ContractFactory(Provider<TokenApi> accountProvider,
      Provider<ProductRepository> termsProvider, Provider<DispatcherProvider> ledgerProvider) {
    this.accountProvider = accountProvider;
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerInfoUseCase get() {
    // No caching happens here: each call resolves the three providers again and constructs a fresh
    // GetCustomerInfoUseCase.
    return newInstance(accountProvider.get(), termsProvider.get(), ledgerProvider.get());
  }

  public static ContractFactory create(Provider<TokenApi> accountProvider,
      Provider<ProductRepository> termsProvider, Provider<DispatcherProvider> ledgerProvider) {
    return new ContractFactory(accountProvider, termsProvider, ledgerProvider);
  }

  public static GetCustomerInfoUseCase newInstance(TokenApi accountProvider,
      ProductRepository termsProvider, DispatcherProvider ledgerProvider) {
    return new GetCustomerInfoUseCase(accountProvider, termsProvider, ledgerProvider);
  }
}
