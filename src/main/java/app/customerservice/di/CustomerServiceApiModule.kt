package app.customerservice.di

import com.prinonia.businessapp.customerservice.data.remote.customerdocuments.CustomerDocumentsApiService
import com.prinonia.businessapp.customerservice.data.remote.customervalidation.CustomerValidationApiService
import com.prinonia.businessapp.customerservice.data.remote.dashboard.DashboardApiService
import com.prinonia.businessapp.customerservice.data.remote.liveliness.LivelinessApiService
import com.prinonia.businessapp.customerservice.data.remote.services.ServicesApiService
import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsApiService
import com.prinonia.businessapp.customerservice.data.remote.srn.SrnApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Each provider builds a Retrofit proxy from the one injected Retrofit instance, so every service
 * shares its base URL, client and converters.
 */
@Module
@InstallIn(SingletonComponent::class)
object CustomerServiceApiModule {

    /**
     * Retrofit.create throws IllegalArgumentException if the class passed is not an interface. Any
     * misconfigured service type therefore fails when it is first injected.
     */
    @zi0.a_2
    @Provides
    fun provideDashboardApi(retrofit: Retrofit): DashboardApiService =
        retrofit.create(DashboardApiService::class.java)

    @zi0.a_2
    @Provides
    fun providePageSettingsApi(retrofit: Retrofit): PageSettingsApiService =
        retrofit.create(PageSettingsApiService::class.java)

    @zi0.a_2
    @Provides
    fun provideLivelinessApi(retrofit: Retrofit): LivelinessApiService =
        retrofit.create(LivelinessApiService::class.java)

    @zi0.a_2
    @Provides
    fun provideCustomerValidationApi(retrofit: Retrofit): CustomerValidationApiService =
        retrofit.create(CustomerValidationApiService::class.java)

    @zi0.a_2
    @Provides
    fun provideSrnApi(retrofit: Retrofit): SrnApiService =
        retrofit.create(SrnApiService::class.java)

    @zi0.a_2
    @Provides
    fun provideCustomerDocumentsApi(retrofit: Retrofit): CustomerDocumentsApiService =
        retrofit.create(CustomerDocumentsApiService::class.java)

    @zi0.a_2
    @Provides
    fun provideServicesApi(retrofit: Retrofit): ServicesApiService =
        retrofit.create(ServicesApiService::class.java)
}
