/*
 * Dagger factory for CampaignDashboardViewModel that stores three providers. Each get call asks
 * every provider for a value and hands the three values to newInstance, which runs the view
 * model's constructor. create is a static equivalent of the constructor. The field names don't
 * match their types: apiProvider yields the CampaignRepository, settingsProvider the EventApi and
 * repositoryProvider the DispatcherProvider.
 */
package app.campaign.dashboard;

import app.campaign.domain.CampaignRepository;
import app.common.DispatcherProvider;
import api.session.EventApi;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class B2BServiceProvider implements dagger.internal.Factory<CampaignDashboardViewModel> {
  private final javax.inject.Provider<CampaignRepository> apiProvider;

  private final javax.inject.Provider<EventApi> settingsProvider;

  private final javax.inject.Provider<DispatcherProvider> repositoryProvider;

  public B2BServiceProvider(javax.inject.Provider<CampaignRepository> apiProvider,
      javax.inject.Provider<EventApi> settingsProvider, javax.inject.Provider<DispatcherProvider> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CampaignDashboardViewModel get() {
    // Argument order must match the CampaignDashboardViewModel constructor: campaign repository, event API,
    // dispatcher.
    return newInstance(apiProvider.get(), settingsProvider.get(), repositoryProvider.get());
  }

  public static B2BServiceProvider create(javax.inject.Provider<CampaignRepository> apiProvider,
      javax.inject.Provider<EventApi> settingsProvider, javax.inject.Provider<DispatcherProvider> repositoryProvider) {
    return new B2BServiceProvider(apiProvider, settingsProvider, repositoryProvider);
  }

  /**
   * Needs no factory instance: get uses it, and a caller that already holds the three dependencies
   * can call it directly.
   */
  public static CampaignDashboardViewModel newInstance(CampaignRepository campaignRepository, EventApi eventApi,
      DispatcherProvider dispatcherProvider) {
    return new CampaignDashboardViewModel(campaignRepository, eventApi, dispatcherProvider);
  }
}
