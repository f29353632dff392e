/*
 * Produces a LocationRepositoryImpl on each get() from a LocationService and an ErrorWrapper; each
 * is resolved from its provider at call time and passed to newInstance.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.location3.LocationService;
import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportViewModelFactory implements Factory<LocationRepositoryImpl> {
  /**
   * reportProvider is the source of the LocationService, which the repository constructor receives
   * as its first argument.
   */
  private final Provider<LocationService> reportProvider;

  private final Provider<ErrorWrapper> repository;

  public ReportViewModelFactory(Provider<LocationService> reportProvider,
      Provider<ErrorWrapper> repository) {
    this.reportProvider = reportProvider;
    this.repository = repository;
  }

  @Override
  public LocationRepositoryImpl get() {
    // A new LocationRepositoryImpl is built per call, and the factory keeps no reference to it or
    // to the resolved dependencies.
    return newInstance(reportProvider.get(), repository.get());
  }

  public static ReportViewModelFactory create(Provider<LocationService> reportProvider,
      Provider<ErrorWrapper> repository) {
    return new ReportViewModelFactory(reportProvider, repository);
  }

  public static LocationRepositoryImpl newInstance(LocationService reportProvider,
      ErrorWrapper repository) {
    return new LocationRepositoryImpl(reportProvider, repository);
  }
}
