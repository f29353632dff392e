package app.campaign.dashboard;

import app.campaign.domain.CampaignRepository;
import app.common.DispatcherProvider;
import api.session.EventApi;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
@pj0.e_2
@QualifierMetadata
@DaggerGenerated
public final class B2BServiceProvider implements pj0.h_2<B2BService> {
  private final jp0.c_2<CampaignRepository> apiProvider;

  private final jp0.c_2<EventApi> settingsProvider;

  private final jp0.c_2<DispatcherProvider> repositoryProvider;

  public B2BServiceProvider(jp0.c_2<CampaignRepository> apiProvider,
      jp0.c_2<EventApi> settingsProvider, jp0.c_2<DispatcherProvider> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public B2BService get() {
    // Argument order must match the B2BService constructor: campaign repository, event API,
    // dispatcher.
    return newInstance(apiProvider.get(), settingsProvider.get(), repositoryProvider.get());
  }

  public static B2BServiceProvider create(jp0.c_2<CampaignRepository> apiProvider,
      jp0.c_2<EventApi> settingsProvider, jp0.c_2<DispatcherProvider> repositoryProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new B2BServiceProvider(apiProvider, settingsProvider, repositoryProvider);
  }

  public static B2BService newInstance(CampaignRepository campaignRepository, EventApi eventApi,
      DispatcherProvider dispatcherProvider) {
    return new B2BService(campaignRepository, eventApi, dispatcherProvider);
  }
}
