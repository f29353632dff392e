/*
 * Builds AccountRepositoryImpl objects for Dagger from four injected providers: an
 * AccountApiService, a CorePreferenceContract, an ErrorWrapper and a DispatcherProvider. The
 * providers are stored when the factory is built. Each get() pulls one value from every provider
 * and hands them to newInstance, which calls the repository constructor in that same order.
 * Nothing is cached here, so whether repositories share dependencies is decided by the providers
 * passed in.
 */
package app.account;

import com.prinonia.businessapp.cashmanagement.data.remote.account.AccountApiService;

import app.common.DispatcherProvider;
import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountProviderFactory implements Factory<AccountRepositoryImpl> {
  private final Provider<AccountApiService> apiServiceProvider;

  private final Provider<CorePreferenceContract> dataSourceProvider;

  private final Provider<ErrorWrapper> cacheProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AccountProviderFactory(Provider<AccountApiService> apiServiceProvider,
      Provider<CorePreferenceContract> dataSourceProvider, Provider<ErrorWrapper> cacheProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // Each call asks every provider afresh and returns a new repository.
    return newInstance(apiServiceProvider.get(), dataSourceProvider.get(), cacheProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; no provider is queried until get()
   * runs.
   */
  public static AccountProviderFactory create(Provider<AccountApiService> apiServiceProvider,
      Provider<CorePreferenceContract> dataSourceProvider, Provider<ErrorWrapper> cacheProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AccountProviderFactory(apiServiceProvider, dataSourceProvider, cacheProvider, dispatcherProvider);
  }

  /**
   * Builds a repository directly from values that are already resolved. The arguments go to the
   * constructor in the order given.
   */
  public static AccountRepositoryImpl newInstance(AccountApiService apiService,
      CorePreferenceContract dataSource, ErrorWrapper cache, DispatcherProvider dispatcher) {
    return new AccountRepositoryImpl(apiService, dataSource, cache, dispatcher);
  }
}
