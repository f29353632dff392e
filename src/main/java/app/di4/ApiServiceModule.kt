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
@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object ApiServiceModule {

    /**
     * Provides the implementation of [DashboardApiService].
     *
     * @param retrofit the retrofit instance
     * @return the implementation of [DashboardApiService]
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideDashboardApiService(retrofit: Retrofit): DashboardApiService =
        retrofit.create(DashboardApiService::class.java)

    /**
     * Provides an instance of the [MetadataApiService] using Retrofit.
     *
     * @param retrofit the Retrofit instance used to create the API service. This instance is provided through dependency injection.
     * @return An instance of [MetadataApiService] that can be used to make network calls related to account registration metadata.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideMetadataApiService(retrofit: Retrofit): MetadataApiService =
        retrofit.create(MetadataApiService::class.java)

    /**
     * Provides an instance of [SdkInitializerApiService] using Retrofit.
     *
     * @param retrofit The Retrofit instance used to create the appropriate API service.
     * @return An instance of [SdkInitializerApiService].
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideSdkInitializerApiService(retrofit: Retrofit): SdkInitializerApiService =
        retrofit.create(SdkInitializerApiService::class.java)
}
