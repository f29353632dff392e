/*
 * Builds a new BalanceRepositoryImpl on each get() from a BalanceApiService and an ErrorWrapper,
 * both drawn from their providers at call time, so this factory never reuses a repository.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import com.prinonia.businessapp.core.data.remote.balance.BalanceApiService;

import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BalanceViewModelFactory implements Factory<BalanceRepositoryImpl> {
  private final Provider<BalanceApiService> apiService;

  private final Provider<ErrorWrapper> repository;

  public BalanceViewModelFactory(Provider<BalanceApiService> apiService,
      Provider<ErrorWrapper> repository) {
    this.apiService = apiService;
    this.repository = repository;
  }

  @Override
  public BalanceRepositoryImpl get() {
    // apiService is resolved before repository; if it throws, the ErrorWrapper provider is not
    // consulted.
    return newInstance(apiService.get(), repository.get());
  }

  public static BalanceViewModelFactory create(Provider<BalanceApiService> apiService,
      Provider<ErrorWrapper> repository) {
    // Static equivalent of the constructor; returns a new factory per call.
    return new BalanceViewModelFactory(apiService, repository);
  }

  public static BalanceRepositoryImpl newInstance(BalanceApiService apiService,
      ErrorWrapper repository) {
    return new BalanceRepositoryImpl(apiService, repository);
  }
}
