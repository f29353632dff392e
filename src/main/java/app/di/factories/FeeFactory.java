package app.di.factories;

import app.common.DispatcherProvider;
import app.store.ProductRepository;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds GetCustomerInfoByKeyUseCase from a ProductRepository and a DispatcherProvider. Both are
 * held as providers until get().
 */
@e_2
@w_2
@x_2
public final class FeeFactory implements h_2<GetCustomerInfoByKeyUseCase> {
  private final c_2<ProductRepository> termsProvider;

  private final c_2<DispatcherProvider> ledgerProvider;

  public FeeFactory(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerInfoByKeyUseCase get() {
    // A fresh use case per call, and nothing is cached.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static FeeFactory create(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    return new FeeFactory(termsProvider, ledgerProvider);
  }

  /**
   * Construction from already-resolved values.
   */
  public static GetCustomerInfoByKeyUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new GetCustomerInfoByKeyUseCase(termsProvider, ledgerProvider);
  }
}
