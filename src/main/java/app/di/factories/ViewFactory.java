package app.di.factories;

import app.common.DispatcherProvider;
import app.store.ProductRepository;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds ValidateCustomerUseCase from a ProductRepository and a DispatcherProvider. Both stay
 * unread until get().
 */
@e_2
@w_2
@x_2
public final class ViewFactory implements h_2<ValidateCustomerUseCase> {
  private final c_2<ProductRepository> termsProvider;

  private final c_2<DispatcherProvider> ledgerProvider;

  public ViewFactory(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public ValidateCustomerUseCase get() {
    // Returns a fresh use case on every call.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static ViewFactory create(c_2<ProductRepository> termsProvider,
      c_2<DispatcherProvider> ledgerProvider) {
    return new ViewFactory(termsProvider, ledgerProvider);
  }

  /**
   * Construction from values already resolved.
   */
  public static ValidateCustomerUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new ValidateCustomerUseCase(termsProvider, ledgerProvider);
  }
}
