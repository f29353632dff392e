/*
 * Hilt binding that supplies CampaignRepositoryImpl wherever a CampaignRepository is requested in
 * activity-retained components; Binds needs no body, and Reusable allows reusing an instance.
 */
package campaign.di

import app.campaign.repository.CampaignRepositoryImpl
import app.campaign.domain.CampaignRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.Reusable

@Module
@InstallIn(ActivityRetainedComponent::class)
public interface CampaignRepositoryModule {
    @Binds
    @Reusable
    public fun bindCampaignRepository(
        campaignRepositoryImpl: CampaignRepositoryImpl,
    ): CampaignRepository
}
