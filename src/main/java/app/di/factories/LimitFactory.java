package app.di.factories;

import app.common.DispatcherProvider;
import app.store.ProductRepository;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds GetCustomerInfoStreamUseCase from a ProductRepository and a DispatcherProvider. Both
 * providers are read only in get().
 */
@e_2
@w_2
@x_2
public final class LimitFactory implements h_2<GetCustomerInfoStreamUseCase> {
  private final c_2<ProductRepository> termsProvider;

  private final c_2<DispatcherProvider> ledgerProvider;

  public LimitFactory(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerInfoStreamUseCase get() {
    // Returns a new use case on every call.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static LimitFactory create(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    return new LimitFactory(termsProvider, ledgerProvider);
  }

  /**
   * Same construction without providers.
   */
  public static GetCustomerInfoStreamUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new GetCustomerInfoStreamUseCase(termsProvider, ledgerProvider);
  }
}
