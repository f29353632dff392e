package app.di.factories;

import app.common.DispatcherProvider;
import app.store.ProductRepository;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds GetCustomerInfoListUseCase from a ProductRepository and a DispatcherProvider. Both are
 * read only in get().
 */
@e_2
@w_2
@x_2
public final class SummaryFactory implements h_2<GetCustomerInfoListUseCase> {
  private final c_2<ProductRepository> termsProvider;

  private final c_2<DispatcherProvider> ledgerProvider;

  public SummaryFactory(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerInfoListUseCase get() {
    // Returns a new use case on every call.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static SummaryFactory create(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    return new SummaryFactory(termsProvider, ledgerProvider);
  }

  /**
   * Same construction from values the caller already holds.
   */
  public static GetCustomerInfoListUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new GetCustomerInfoListUseCase(termsProvider, ledgerProvider);
  }
}
