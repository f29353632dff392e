package app.referral.di;

import com.prinonia.businessapp.referral.data.remote.customerreferral.ReferralApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import retrofit2.Retrofit;

/**
 * Dagger factory that provides {@link ReferralApiService} through {@link ReferralDataModule}.
 */
@dagger.internal.ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.LegacyApi")
@DaggerGenerated
public final class ReferralApiServiceFactory implements Factory<ReferralApiService> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ReferralApiServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ReferralApiServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ReferralApiServiceFactory(retrofitProvider);
    }

    /**
     * Static so callers can build the service without a factory instance; the module's result
     * passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ReferralApiService provideReferralApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ReferralDataModule.INSTANCE.provideReferralApiService(retrofit));
    }

    @Override
    public ReferralApiService get() {
        // Reads Retrofit from the provider on every call instead of keeping it in the factory.
        return provideReferralApiService(this.retrofitProvider.get());
    }
}
