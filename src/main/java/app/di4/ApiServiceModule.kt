package app.di4

import com.prinonia.businessapp.accountregistration.data.remote.dashboard.DashboardApiService
import com.prinonia.businessapp.accountregistration.data.remote.metadata.MetadataApiService
import com.prinonia.businessapp.accountregistration.data.remote.sdkinitializer.SdkInitializerApiService
import retrofit2.Retrofit

/**
 * Every provider calls create on the same injected Retrofit, so all three services share its base
 * URL, client and converters. Retrofit's create throws IllegalArgumentException when given a class
 * that is not an interface, so each service type here must stay an interface.
 */
@ii0.h_2
@ki0.e_2(mi0.b_2::class)
object ApiServiceModule {

    /**
     * Provides the implementation of [DashboardApiService].
     *
     * @param retrofit the retrofit instance
     * @return the implementation of [DashboardApiService]
     */
    @zi0.a_2
    @ii0.i_2
    fun provideDashboardApiService(retrofit: Retrofit): DashboardApiService =
        retrofit.create(DashboardApiService::class.java)

    /**
     * Provides an instance of the [MetadataApiService] using Retrofit.
     *
     * @param retrofit the Retrofit instance used to create the API service. This instance is provided through dependency injection.
     * @return An instance of [MetadataApiService] that can be used to make network calls related to account registration metadata.
     */
    @zi0.a_2
    @ii0.i_2
    fun provideMetadataApiService(retrofit: Retrofit): MetadataApiService =
        retrofit.create(MetadataApiService::class.java)

    /**
     * Provides an instance of [SdkInitializerApiService] using Retrofit.
     *
     * @param retrofit The Retrofit instance used to create the appropriate API service.
     * @return An instance of [SdkInitializerApiService].
     */
    @zi0.a_2
    @ii0.i_2
    fun provideSdkInitializerApiService(retrofit: Retrofit): SdkInitializerApiService =
        retrofit.create(SdkInitializerApiService::class.java)
}
