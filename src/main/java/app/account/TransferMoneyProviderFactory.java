/*
 * Builds TransferMoneyRepositoryImpl objects for Dagger from a TransferMoneyApiService provider
 * and an ErrorWrapper provider, both stored when the factory is built. Each get() resolves the two
 * and passes them, API service first, to newInstance, which calls the constructor. No result is
 * cached, so each request gets its own repository.
 */
package app.account;

import com.prinonia.businessapp.cashmanagement.data.remote.transfermoney.TransferMoneyApiService;

import app.util5.ErrorWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferMoneyProviderFactory implements Factory<TransferMoneyRepositoryImpl> {
  private final Provider<TransferMoneyApiService> apiServiceProvider;

  private final Provider<ErrorWrapper> cacheProvider;

  public TransferMoneyProviderFactory(Provider<TransferMoneyApiService> apiServiceProvider,
      Provider<ErrorWrapper> cacheProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TransferMoneyRepositoryImpl get() {
    // Each call resolves both providers again and returns a new repository.
    return newInstance(apiServiceProvider.get(), cacheProvider.get());
  }

  public static TransferMoneyProviderFactory create(
      Provider<TransferMoneyApiService> apiServiceProvider, Provider<ErrorWrapper> cacheProvider) {
    return new TransferMoneyProviderFactory(apiServiceProvider, cacheProvider);
  }

  /**
   * Builds a repository straight from resolved dependencies, in constructor order.
   */
  public static TransferMoneyRepositoryImpl newInstance(TransferMoneyApiService apiService,
      ErrorWrapper cache) {
    return new TransferMoneyRepositoryImpl(apiService, cache);
  }
}
