package campaign.di

import com.prinonia.businessapp.campaign.data.remote.CampaignApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@Module
@InstallIn(mi0.b_2::class)
public object CampaignApiModule {
    /**
     * Retrofit builds the CampaignApiService implementation from the interface's annotations,
     * using the injected Retrofit instance.
     */
    @Provides
    @zi0.a_2
    public fun provideCampaignApiService(
        retrofit: Retrofit,
    ): CampaignApiService = retrofit.create(CampaignApiService::class.java)
}
