package app.referral.di;

import com.prinonia.businessapp.referral.data.remote.referralreport.ReferralReportApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import retrofit2.Retrofit;

/**
 * Dagger factory that provides {@link ReferralReportApiService} through {@link ReferralDataModule}.
 */
@dagger.internal.ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.LegacyApi")
@DaggerGenerated
public final class ReferralReportApiServiceFactory
    implements Factory<ReferralReportApiService> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ReferralReportApiServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ReferralReportApiServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ReferralReportApiServiceFactory(retrofitProvider);
    }

    /**
     * Static so callers can build the report service without a factory instance; the module's
     * result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ReferralReportApiService
        provideReferralReportApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ReferralDataModule.INSTANCE.provideReferralReportApiService(retrofit));
    }

    @Override
    public ReferralReportApiService get() {
        // Each call reads Retrofit from the provider again, so nothing is cached in this factory.
        return provideReferralReportApiService(this.retrofitProvider.get());
    }
}
