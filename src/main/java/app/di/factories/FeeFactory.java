/*
 * Creates GetCustomerInfoByKeyUseCase objects for Dagger from a ProductRepository provider and a
 * DispatcherProvider provider. get() resolves both and passes them to newInstance, which calls the
 * use case constructor, while create() builds the factory from the two providers.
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
public final class FeeFactory implements Factory<GetCustomerInfoByKeyUseCase> {
  private final Provider<ProductRepository> termsProvider;

  private final Provider<DispatcherProvider> ledgerProvider;

  public FeeFactory(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerInfoByKeyUseCase get() {
    // A new use case is built on every call, after asking each provider once, repository first.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static FeeFactory create(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    return new FeeFactory(termsProvider, ledgerProvider);
  }

  public static GetCustomerInfoByKeyUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new GetCustomerInfoByKeyUseCase(termsProvider, ledgerProvider);
  }
}
