package campaign.di

import app.campaign.repository.CampaignRepositoryImpl
import campaign.domain.CampaignRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(mi0.b_2::class)
public interface CampaignRepositoryModule {
    /**
     * Any request for CampaignRepository receives CampaignRepositoryImpl, so that class must be
     * injectable itself.
     */
    @Binds
    @zi0.a_2
    public fun bindCampaignRepository(
        campaignRepositoryImpl: CampaignRepositoryImpl,
    ): CampaignRepository
}
