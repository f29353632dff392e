package savings.dashboard;

import app.common.DispatcherProvider;
import app.session.api.DashboardSource;
import api.session.EventApi;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2
@x_2
public final class RepositoryFactory implements h_2<DashboardViewModel> {
  private final jp0.c_2<DashboardSource> firstProvider;

  private final jp0.c_2<EventApi> secondProvider;

  private final jp0.c_2<DispatcherProvider> thirdProvider;

  public RepositoryFactory(jp0.c_2<DashboardSource> firstProvider,
      jp0.c_2<EventApi> secondProvider, jp0.c_2<DispatcherProvider> thirdProvider) {this.firstProvider = firstProvider; this.secondProvider = secondProvider; this.thirdProvider = thirdProvider;}

  public static RepositoryFactory create(jp0.c_2<DashboardSource> firstProvider,
      jp0.c_2<EventApi> secondProvider, jp0.c_2<DispatcherProvider> thirdProvider) {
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
