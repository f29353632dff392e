/*
 * Builds LimitRepositoryImpl objects for Dagger from two providers, an AddMoneyLimitApiService and
 * an ErrorWrapper, which are stored when the factory is built. Each get() pulls one value from
 * each provider and passes them, API service first, to newInstance, which calls the constructor.
 * Nothing is cached, so a new repository is made on every request.
 */
package app.account;

import com.prinonia.businessapp.cashmanagement.data.remote.limit.AddMoneyLimitApiService;

import app.util5.ErrorWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddMoneyLimitProviderFactory implements Factory<LimitRepositoryImpl> {
  private final Provider<AddMoneyLimitApiService> apiServiceProvider;

  private final Provider<ErrorWrapper> cacheProvider;

  public AddMoneyLimitProviderFactory(Provider<AddMoneyLimitApiService> apiServiceProvider,
      Provider<ErrorWrapper> cacheProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LimitRepositoryImpl get() {
    // Each call asks both providers again and returns a fresh LimitRepositoryImpl.
    return newInstance(apiServiceProvider.get(), cacheProvider.get());
  }

  public static AddMoneyLimitProviderFactory create(
      Provider<AddMoneyLimitApiService> apiServiceProvider, Provider<ErrorWrapper> cacheProvider) {
    return new AddMoneyLimitProviderFactory(apiServiceProvider, cacheProvider);
  }

  /**
   * Builds a repository without a factory when both dependencies are already in hand.
   */
  public static LimitRepositoryImpl newInstance(AddMoneyLimitApiService apiService,
      ErrorWrapper cache) {
    return new LimitRepositoryImpl(apiService, cache);
  }
}
