/*
 * Creates GetCustomerSummaryUseCase objects for Dagger from a ProductRepository and a
 * DispatcherProvider. get() asks both stored providers for a value and forwards them to
 * newInstance, which calls the use case constructor. create() is the static way to obtain the
 * factory.
 */
package app.di.factories;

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
public final class ReceiptFactory implements Factory<GetCustomerSummaryUseCase> {
  private final Provider<ProductRepository> termsProvider;

  private final Provider<DispatcherProvider> ledgerProvider;

  public ReceiptFactory(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerSummaryUseCase get() {
    // The repository provider is asked first, then the dispatcher provider, and a fresh use case
    // comes back on every call.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static ReceiptFactory create(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    return new ReceiptFactory(termsProvider, ledgerProvider);
  }

  public static GetCustomerSummaryUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new GetCustomerSummaryUseCase(termsProvider, ledgerProvider);
  }
}
