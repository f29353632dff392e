/*
 * Creates a SuggestedAmountsRepositoryImpl on each get() by resolving a SuggestedAmountsApiService
 * and an ErrorWrapper from the stored providers. Both values pass through newInstance to the
 * repository constructor.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import com.prinonia.businessapp.core.data.remote.amounts.SuggestedAmountsApiService;

import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestedAmountsViewModelFactory implements Factory<SuggestedAmountsRepositoryImpl> {
  private final Provider<SuggestedAmountsApiService> apiService;

  private final Provider<ErrorWrapper> repository;

  public SuggestedAmountsViewModelFactory(Provider<SuggestedAmountsApiService> apiService,
      Provider<ErrorWrapper> repository) {
    this.apiService = apiService;
    this.repository = repository;
  }

  @Override
  public SuggestedAmountsRepositoryImpl get() {
    // apiService is resolved first; if it throws, the ErrorWrapper provider is never asked and
    // nothing is built.
    return newInstance(apiService.get(), repository.get());
  }

  public static SuggestedAmountsViewModelFactory create(
      Provider<SuggestedAmountsApiService> apiService, Provider<ErrorWrapper> repository) {
    return new SuggestedAmountsViewModelFactory(apiService, repository);
  }

  public static SuggestedAmountsRepositoryImpl newInstance(SuggestedAmountsApiService apiService,
      ErrorWrapper repository) {
    // Direct construction path for callers that already hold both dependencies.
    return new SuggestedAmountsRepositoryImpl(apiService, repository);
  }
}
