/*
 * Dagger Factory for NomineeInformationViewModel. create stores providers of a SummarySource, an
 * EventApi and a DispatcherProvider. Each get reads all three and passes them to newInstance,
 * which calls the view model constructor in the same argument order.
 */
package app.di.dashboard;

import app.session.api.SummarySource;
import api.session.EventApi;
import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DashboardViewModelFactory implements Factory<NomineeInformationViewModel> {
  private final Provider<SummarySource> sourceProvider;

  private final Provider<EventApi> repositoryProvider;

  private final Provider<DispatcherProvider> preferencesProvider;

  public DashboardViewModelFactory(Provider<SummarySource> sourceProvider,
      Provider<EventApi> repositoryProvider,
      Provider<DispatcherProvider> preferencesProvider) {
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NomineeInformationViewModel get() {
    // Providers are read on every call, so each get returns a new view model built from the values
    // they yield at that moment.
    return newInstance(sourceProvider.get(), repositoryProvider.get(), preferencesProvider.get());
  }

  public static DashboardViewModelFactory create(Provider<SummarySource> sourceProvider,
      Provider<EventApi> repositoryProvider,
      Provider<DispatcherProvider> preferencesProvider) {
    return new DashboardViewModelFactory(sourceProvider, repositoryProvider, preferencesProvider);
  }

  /**
   * Lets callers that already hold the three values build the view model without going through
   * providers.
   */
  public static NomineeInformationViewModel newInstance(SummarySource source, EventApi repository,
      DispatcherProvider preferences) {
    return new NomineeInformationViewModel(source, repository, preferences);
  }
}
