/*
 * Builds ChargeRepositoryImpl objects for Dagger from a ChargeApiService provider and an
 * ErrorWrapper provider, both stored when the factory is built. Each get() resolves both and
 * passes them, API service first, to newInstance, which calls the constructor. Nothing is cached,
 * so every call produces a new repository.
 */
package app.account;

import com.prinonia.businessapp.cashmanagement.data.remote.charge.ChargeApiService;

import app.util5.ErrorWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChargeProviderFactory implements Factory<ChargeRepositoryImpl> {
  private final Provider<ChargeApiService> apiServiceProvider;

  private final Provider<ErrorWrapper> cacheProvider;

  public ChargeProviderFactory(Provider<ChargeApiService> apiServiceProvider,
      Provider<ErrorWrapper> cacheProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ChargeRepositoryImpl get() {
    // Both providers are asked again on every call, and the result is a new instance.
    return newInstance(apiServiceProvider.get(), cacheProvider.get());
  }

  public static ChargeProviderFactory create(Provider<ChargeApiService> apiServiceProvider,
      Provider<ErrorWrapper> cacheProvider) {
    return new ChargeProviderFactory(apiServiceProvider, cacheProvider);
  }

  /**
   * Builds a repository directly when both dependencies are already resolved.
   */
  public static ChargeRepositoryImpl newInstance(ChargeApiService apiService, ErrorWrapper cache) {
    return new ChargeRepositoryImpl(apiService, cache);
  }
}
