/*
 * Creates ValidateCustomerUseCase objects for Dagger. get() resolves the ProductRepository and
 * DispatcherProvider providers and passes both to newInstance, which calls the use case
 * constructor, while create() builds the factory from those two providers.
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
public final class ViewFactory implements Factory<ValidateCustomerUseCase> {
  private final Provider<ProductRepository> termsProvider;

  private final Provider<DispatcherProvider> ledgerProvider;

  public ViewFactory(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public ValidateCustomerUseCase get() {
    // No state is kept between calls: every call asks both providers again and constructs a new
    // use case.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static ViewFactory create(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    return new ViewFactory(termsProvider, ledgerProvider);
  }

  public static ValidateCustomerUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new ValidateCustomerUseCase(termsProvider, ledgerProvider);
  }
}
