package app.di.factories;

import api.session.TokenApi;
import app.common.DispatcherProvider;
import app.store.ProductRepository;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds GetCustomerInfoUseCase from a TokenApi, a ProductRepository and a DispatcherProvider. The
 * providers are read only in get().
 */
@e_2
@w_2
@x_2
public final class ContractFactory implements h_2<GetCustomerInfoUseCase> {
  private final c_2<TokenApi> accountProvider;

  private final c_2<ProductRepository> termsProvider;

  private final c_2<DispatcherProvider> ledgerProvider;

  public ContractFactory(c_2<TokenApi> accountProvider,
      c_2<ProductRepository> termsProvider, c_2<DispatcherProvider> ledgerProvider) {
    this.accountProvider = accountProvider;
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerInfoUseCase get() {
    // Every call yields a new use case, and this factory caches nothing.
    return newInstance(accountProvider.get(), termsProvider.get(), ledgerProvider.get());
  }

  public static ContractFactory create(c_2<TokenApi> accountProvider,
      c_2<ProductRepository> termsProvider, c_2<DispatcherProvider> ledgerProvider) {
    return new ContractFactory(accountProvider, termsProvider, ledgerProvider);
  }

  /**
   * Direct construction from resolved values, in the same order as get().
   */
  public static GetCustomerInfoUseCase newInstance(TokenApi accountProvider,
      ProductRepository termsProvider, DispatcherProvider ledgerProvider) {
    return new GetCustomerInfoUseCase(accountProvider, termsProvider, ledgerProvider);
  }
}
