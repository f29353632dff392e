package app.di.dashboard;

import app.session.api.SummarySource;
import api.session.EventApi;
import app.common.DispatcherProvider;

import app.di.core.c_2;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@x_2
@w_2
@pj0.e_2
public final class DashboardViewModelFactory implements h_2<NomineeInformationViewModel> {
  private final c_2<SummarySource> sourceProvider;

  private final c_2<EventApi> repositoryProvider;

  private final c_2<DispatcherProvider> preferencesProvider;

  public DashboardViewModelFactory(c_2<SummarySource> sourceProvider,
      c_2<EventApi> repositoryProvider,
      c_2<DispatcherProvider> preferencesProvider) {
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NomineeInformationViewModel get() {
    // Builds a new NomineeInformationViewModel per call from the summary source, event API and
    // dispatcher.
    return newInstance(sourceProvider.get(), repositoryProvider.get(), preferencesProvider.get());
  }

  public static DashboardViewModelFactory create(c_2<SummarySource> sourceProvider,
      c_2<EventApi> repositoryProvider,
      c_2<DispatcherProvider> preferencesProvider) {
    return new DashboardViewModelFactory(sourceProvider, repositoryProvider, preferencesProvider);
  }

  public static NomineeInformationViewModel newInstance(SummarySource source, EventApi repository,
      DispatcherProvider preferences) {
    return new NomineeInformationViewModel(source, repository, preferences);
  }
}
