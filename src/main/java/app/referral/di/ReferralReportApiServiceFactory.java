package app.referral.di;

import com.prinonia.businessapp.referral.data.remote.referralreport.ReferralReportApiService;

import pj0.h_2;
import pj0.s_2;
import pj0.w_2;
import pj0.x_2;

import retrofit2.Retrofit;

/**
 * Dagger factory that provides {@link ReferralReportApiService} through {@link ReferralDataModule}.
 */
@pj0.e_2
@w_2("com.prinonia.businessapp.core.di.qualifiers.LegacyApi")
@x_2
public final class ReferralReportApiServiceFactory
    implements h_2<ReferralReportApiService> {
    private final jp0.c_2<Retrofit> retrofitProvider;

    public ReferralReportApiServiceFactory(jp0.c_2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ReferralReportApiServiceFactory create(jp0.c_2<Retrofit> retrofitProvider) {
        return new ReferralReportApiServiceFactory(retrofitProvider);
    }

    /**
     * Static so callers can build the report service without a factory instance; the module's
     * result passes through s_2.f before it is returned.
     */
    public static ReferralReportApiService
        provideReferralReportApiService(Retrofit retrofit) {
        return s_2.f(ReferralDataModule.INSTANCE.provideReferralReportApiService(retrofit));
    }

    @Override
    public ReferralReportApiService get() {
        // Each call reads Retrofit from the provider again, so nothing is cached in this factory.
        return provideReferralReportApiService(this.retrofitProvider.get());
    }
}
