/*
 * Creates GetCustomerInfoStreamUseCase objects for Dagger. get() resolves the ProductRepository
 * and DispatcherProvider providers and hands both to newInstance, which calls the constructor.
 * create() wraps the two providers in a factory, and newInstance() can be called directly when
 * both dependencies are already at hand.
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
public final class LimitFactory implements Factory<GetCustomerInfoStreamUseCase> {
  private final Provider<ProductRepository> termsProvider;

  private final Provider<DispatcherProvider> ledgerProvider;

  public LimitFactory(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    this.termsProvider = termsProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetCustomerInfoStreamUseCase get() {
    // Each call returns a separate use case instance. Whether the repository or dispatcher is
    // shared depends only on their providers.
    return newInstance(termsProvider.get(), ledgerProvider.get());
  }

  public static LimitFactory create(Provider<ProductRepository> termsProvider,
      Provider<DispatcherProvider> ledgerProvider) {
    return new LimitFactory(termsProvider, ledgerProvider);
  }

  public static GetCustomerInfoStreamUseCase newInstance(ProductRepository termsProvider,
      DispatcherProvider ledgerProvider) {
    return new GetCustomerInfoStreamUseCase(termsProvider, ledgerProvider);
  }
}
