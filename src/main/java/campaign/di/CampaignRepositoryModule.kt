package campaign.di

import app.campaign.repository.CampaignRepositoryImpl
import app.campaign.domain.CampaignRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
public interface CampaignRepositoryModule {
    /**
     * Any request for CampaignRepository receives CampaignRepositoryImpl, so that class must be
     * injectable itself.
     */
    @Binds
    @Singleton
    public fun bindCampaignRepository(
        campaignRepositoryImpl: CampaignRepositoryImpl,
    ): CampaignRepository
}
