/*
 * Hilt module that creates the campaign API service from the shared Retrofit instance for
 * activity-retained components; Reusable lets Dagger cache and share an instance.
 */
package campaign.di

import com.prinonia.businessapp.campaign.data.remote.CampaignApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.Reusable
import retrofit2.Retrofit

@Module
@InstallIn(ActivityRetainedComponent::class)
public object CampaignApiModule {
    @Provides
    @Reusable
    public fun provideCampaignApiService(
        retrofit: Retrofit,
    ): CampaignApiService = retrofit.create(CampaignApiService::class.java)
}
