/*
 * Builds DashboardViewModel instances. get() takes a DashboardSource, an EventApi and a
 * DispatcherProvider from the stored providers and passes them to newInstance, which calls the
 * view model constructor in that order. Nothing is cached, so each get() yields a new view model.
 */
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
  /**
   * The providers are read only inside get(), so dependencies are resolved when a view model is
   * built, not when the factory is made.
   */
  private final javax.inject.Provider<DashboardSource> dashboardSourceProvider;

  private final javax.inject.Provider<EventApi> eventApiProvider;

  private final javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider;

  public RepositoryFactory(javax.inject.Provider<DashboardSource> dashboardSourceProvider,
      javax.inject.Provider<EventApi> eventApiProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider) {this.dashboardSourceProvider = dashboardSourceProvider; this.eventApiProvider = eventApiProvider; this.dispatcherProviderProvider = dispatcherProviderProvider;}

  public static RepositoryFactory create(javax.inject.Provider<DashboardSource> dashboardSourceProvider,
      javax.inject.Provider<EventApi> eventApiProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RepositoryFactory(dashboardSourceProvider, eventApiProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model directly.
   * The parameter order must match DashboardViewModel's constructor.
   */
  public static DashboardViewModel newInstance(DashboardSource dashboardSource, EventApi eventApi,
      DispatcherProvider dispatcherProvider) {
    return new DashboardViewModel(dashboardSource, eventApi, dispatcherProvider);
  }

  @Override
  public DashboardViewModel get() {
    return newInstance(dashboardSourceProvider.get(),eventApiProvider.get(),dispatcherProviderProvider.get());
  }
}
