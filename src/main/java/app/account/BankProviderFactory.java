/*
 * Builds BankRepositoryImpl objects for Dagger from three stored providers: a BankApiService, a
 * CorePreferenceContract and an ErrorWrapper. Each get() resolves all three and passes them, in
 * that order, to newInstance, which calls the repository constructor. No result is cached, so
 * every request creates a new repository around whatever the providers return.
 */
package app.account;

import com.prinonia.businessapp.cashmanagement.data.remote.home.BankApiService;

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
public final class BankProviderFactory implements Factory<BankRepositoryImpl> {
  private final Provider<BankApiService> apiServiceProvider;

  private final Provider<CorePreferenceContract> dataSourceProvider;

  private final Provider<ErrorWrapper> cacheProvider;

  public BankProviderFactory(Provider<BankApiService> apiServiceProvider,
      Provider<CorePreferenceContract> dataSourceProvider, Provider<ErrorWrapper> cacheProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BankRepositoryImpl get() {
    // Each call queries every provider again. Reuse of the API service or preferences depends on
    // how those providers are scoped.
    return newInstance(apiServiceProvider.get(), dataSourceProvider.get(), cacheProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public static BankProviderFactory create(Provider<BankApiService> apiServiceProvider,
      Provider<CorePreferenceContract> dataSourceProvider, Provider<ErrorWrapper> cacheProvider) {
    return new BankProviderFactory(apiServiceProvider, dataSourceProvider, cacheProvider);
  }

  /**
   * Builds a repository from values that are already resolved, without a factory instance.
   */
  public static BankRepositoryImpl newInstance(BankApiService apiService,
      CorePreferenceContract dataSource, ErrorWrapper cache) {
    return new BankRepositoryImpl(apiService, dataSource, cache);
  }
}
