/*
 * Supplies an AuthRepositoryImpl built from a PreInitApiService and an ErrorWrapper; each get()
 * resolves both providers and constructs a fresh repository through newInstance.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import com.prinonia.businessapp.core.data.remote.auth.preinit.PreInitApiService;

import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreInitViewModelFactory implements Factory<AuthRepositoryImpl> {
  private final Provider<PreInitApiService> apiService;

  private final Provider<ErrorWrapper> repository;

  public PreInitViewModelFactory(Provider<PreInitApiService> apiService,
      Provider<ErrorWrapper> repository) {
    this.apiService = apiService;
    this.repository = repository;
  }

  @Override
  public AuthRepositoryImpl get() {
    // apiService is queried before repository, and both are queried again on every call.
    return newInstance(apiService.get(), repository.get());
  }

  public static PreInitViewModelFactory create(Provider<PreInitApiService> apiService,
      Provider<ErrorWrapper> repository) {
    return new PreInitViewModelFactory(apiService, repository);
  }

  /**
   * Direct construction path that takes resolved values and bypasses the providers.
   */
  public static AuthRepositoryImpl newInstance(PreInitApiService apiService, ErrorWrapper repository) {
    return new AuthRepositoryImpl(apiService, repository);
  }
}
