/*
 * Produces a new BusinessWalletRepositoryImpl on each get(). It pulls a BusinessWalletApiService
 * and an ErrorWrapper from their providers and passes them to newInstance, which calls the
 * repository constructor.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import com.prinonia.businessapp.core.data.remote.businesswallet.BusinessWalletApiService;

import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessWalletViewModelFactory implements Factory<BusinessWalletRepositoryImpl> {
  private final Provider<BusinessWalletApiService> apiService;

  private final Provider<ErrorWrapper> repository;

  public BusinessWalletViewModelFactory(Provider<BusinessWalletApiService> apiService,
      Provider<ErrorWrapper> repository) {
    this.apiService = apiService;
    this.repository = repository;
  }

  @Override
  public BusinessWalletRepositoryImpl get() {
    // Both providers are asked on every call, apiService first, and nothing is cached between
    // calls.
    return newInstance(apiService.get(), repository.get());
  }

  public static BusinessWalletViewModelFactory create(
      Provider<BusinessWalletApiService> apiService, Provider<ErrorWrapper> repository) {
    // Same as the public constructor, offered as a static method that takes the providers in the
    // same order.
    return new BusinessWalletViewModelFactory(apiService, repository);
  }

  public static BusinessWalletRepositoryImpl newInstance(BusinessWalletApiService apiService,
      ErrorWrapper repository) {
    return new BusinessWalletRepositoryImpl(apiService, repository);
  }
}
