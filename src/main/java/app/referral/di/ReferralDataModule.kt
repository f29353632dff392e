package app.referral.di

import com.prinonia.businessapp.referral.data.remote.customerreferral.ReferralApiService
import com.prinonia.businessapp.referral.data.remote.referralreport.ReferralReportApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Provides the referral back-end services (ReferralApiServiceFactory, ReferralReportApiServiceFactory).
 */
@Module
@InstallIn(SingletonComponent::class)
object ReferralDataModule {
    /**
     * Both services come from the unqualified Retrofit binding; neither is scoped, so each
     * injection creates a new service.
     */
    @Provides
    fun provideReferralApiService(retrofit: Retrofit): ReferralApiService =
        retrofit.create(ReferralApiService::class.java)

    @Provides
    fun provideReferralReportApiService(retrofit: Retrofit): ReferralReportApiService =
        retrofit.create(ReferralReportApiService::class.java)
}
