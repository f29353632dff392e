package app.di.factories;

import app.common.DispatcherProvider;
import app.store.ProductRepository;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds GetCustomerSummaryUseCase from a ProductRepository and a DispatcherProvider. The
 * providers are read only in get().
 */
@e_2
@w_2
@x_2
public final class ReceiptFactory implements h_2<GetCustomerSummaryUseCase> {
  private final c_2<ProductRepository> termsProvider;

  private final c_2<DispatcherProvider> ledgerProvider;

  public ReceiptFactory(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerSummaryUseCase get() {
    // A new use case per call.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static ReceiptFactory create(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    return new ReceiptFactory(termsProvider, ledgerProvider);
  }

  /**
   * Same construction without providers.
   */
  public static GetCustomerSummaryUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new GetCustomerSummaryUseCase(termsProvider, ledgerProvider);
  }
}
