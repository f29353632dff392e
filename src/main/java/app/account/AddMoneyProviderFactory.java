/*
 * Builds AddMoneyRepositoryImpl objects for Dagger from three stored providers: an
 * AddMoneyApiService, an ErrorWrapper and a DispatcherProvider. Each get() resolves all three and
 * passes them in that order to newInstance, which calls the repository constructor. The factory
 * holds no state beyond the providers and caches nothing, so every get() yields a new repository.
 */
package app.account;

import com.prinonia.businessapp.cashmanagement.data.remote.addmoney.AddMoneyApiService;

import app.common.DispatcherProvider;
import app.util5.ErrorWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddMoneyProviderFactory implements Factory<AddMoneyRepositoryImpl> {
  private final Provider<AddMoneyApiService> apiServiceProvider;

  private final Provider<ErrorWrapper> cacheProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AddMoneyProviderFactory(Provider<AddMoneyApiService> apiServiceProvider,
      Provider<ErrorWrapper> cacheProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddMoneyRepositoryImpl get() {
    // Each call queries every provider again and returns a new repository. Any sharing comes only
    // from what the providers return.
    return newInstance(apiServiceProvider.get(), cacheProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only wraps the providers; none of them is resolved until get() is called.
   */
  public static AddMoneyProviderFactory create(Provider<AddMoneyApiService> apiServiceProvider,
      Provider<ErrorWrapper> cacheProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new AddMoneyProviderFactory(apiServiceProvider, cacheProvider, dispatcherProvider);
  }

  /**
   * Builds a repository straight from resolved dependencies, in constructor order.
   */
  public static AddMoneyRepositoryImpl newInstance(AddMoneyApiService apiService,
      ErrorWrapper cache, DispatcherProvider dispatcher) {
    return new AddMoneyRepositoryImpl(apiService, cache, dispatcher);
  }
}
