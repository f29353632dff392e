package app.referral.di;

import com.prinonia.businessapp.referral.data.remote.customerreferral.ReferralApiService;

import pj0.h_2;
import pj0.s_2;
import pj0.w_2;
import pj0.x_2;

import retrofit2.Retrofit;

/**
 * Dagger factory that provides {@link ReferralApiService} through {@link ReferralDataModule}.
 */
@pj0.e_2
@w_2("com.prinonia.businessapp.core.di.qualifiers.LegacyApi")
@x_2
public final class ReferralApiServiceFactory implements h_2<ReferralApiService> {
    private final jp0.c_2<Retrofit> retrofitProvider;

    public ReferralApiServiceFactory(jp0.c_2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ReferralApiServiceFactory create(jp0.c_2<Retrofit> retrofitProvider) {
        return new ReferralApiServiceFactory(retrofitProvider);
    }

    /**
     * Static so callers can build the service without a factory instance; the module's result
     * passes through s_2.f before it is returned.
     */
    public static ReferralApiService provideReferralApiService(Retrofit retrofit) {
        return s_2.f(ReferralDataModule.INSTANCE.provideReferralApiService(retrofit));
    }

    @Override
    public ReferralApiService get() {
        // Reads Retrofit from the provider on every call instead of keeping it in the factory.
        return provideReferralApiService(this.retrofitProvider.get());
    }
}
