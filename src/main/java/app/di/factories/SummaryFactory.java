/*
 * Creates GetCustomerInfoListUseCase objects for Dagger. get() resolves the ProductRepository and
 * DispatcherProvider providers and passes the two values to newInstance, which calls the use case
 * constructor. create() builds the factory from the providers, and newInstance() serves callers
 * that already hold the dependencies.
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
public final class SummaryFactory implements Factory<GetCustomerInfoListUseCase> {
  private final Provider<ProductRepository> termsProvider;

  private final Provider<DispatcherProvider> ledgerProvider;

  public SummaryFactory(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerInfoListUseCase get() {
    // Each call takes one value from each provider and returns a new use case.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static SummaryFactory create(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    return new SummaryFactory(termsProvider, ledgerProvider);
  }

  public static GetCustomerInfoListUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new GetCustomerInfoListUseCase(termsProvider, ledgerProvider);
  }
}
