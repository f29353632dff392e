/*
 * Creates a GeofenceRepositoryImpl on each get() by resolving a GeofenceApiService and an
 * ErrorWrapper from the stored providers and handing them to newInstance.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import com.prinonia.businessapp.core.data.remote.geofence.GeofenceApiService;

import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeofenceViewModelFactory implements Factory<GeofenceRepositoryImpl> {
  private final Provider<GeofenceApiService> apiService;

  private final Provider<ErrorWrapper> repository;

  /**
   * Providers are kept as given, without null checks, and are only queried when get() runs.
   */
  public GeofenceViewModelFactory(Provider<GeofenceApiService> apiService,
      Provider<ErrorWrapper> repository) {
    this.apiService = apiService;
    this.repository = repository;
  }

  @Override
  public GeofenceRepositoryImpl get() {
    return newInstance(apiService.get(), repository.get());
  }

  public static GeofenceViewModelFactory create(Provider<GeofenceApiService> apiService,
      Provider<ErrorWrapper> repository) {
    return new GeofenceViewModelFactory(apiService, repository);
  }

  public static GeofenceRepositoryImpl newInstance(GeofenceApiService apiService,
      ErrorWrapper repository) {
    // Takes resolved dependencies directly, so a caller already holding a GeofenceApiService and
    // an ErrorWrapper can build the repository without any providers.
    return new GeofenceRepositoryImpl(apiService, repository);
  }
}
