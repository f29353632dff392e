package savings.dashboard;

import app.common.DispatcherProvider;
import app.session.api.DashboardSource;
import api.session.EventApi;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<DashboardViewModel> {
  private final javax.inject.Provider<DashboardSource> firstProvider;

  private final javax.inject.Provider<EventApi> secondProvider;

  private final javax.inject.Provider<DispatcherProvider> thirdProvider;

  public RepositoryFactory(javax.inject.Provider<DashboardSource> firstProvider,
      javax.inject.Provider<EventApi> secondProvider, javax.inject.Provider<DispatcherProvider> thirdProvider) {this.firstProvider = firstProvider; this.secondProvider = secondProvider; this.thirdProvider = thirdProvider;}

  public static RepositoryFactory create(javax.inject.Provider<DashboardSource> firstProvider,
      javax.inject.Provider<EventApi> secondProvider, javax.inject.Provider<DispatcherProvider> thirdProvider) {
    return new RepositoryFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers entirely.
   */
  public static DashboardViewModel newInstance(DashboardSource dashboardSource, EventApi eventApi,
      DispatcherProvider dispatcherProvider) {
    return new DashboardViewModel(dashboardSource, eventApi, dispatcherProvider);
  }

  @Override
  public DashboardViewModel get() {
    // Providers are queried once per call, in constructor-argument order.
    return newInstance(firstProvider.get(),secondProvider.get(),thirdProvider.get());
  }
}
