/*
 * Turns the one app-wide Retrofit instance into client objects for seven customer-service API
 * interfaces. Each provider receives Retrofit from the graph and calls create, which builds a
 * proxy whose methods make the HTTP calls declared by the interface's annotations. Because every
 * provider is a singleton in the application component, each proxy is created at most once and
 * shared by every class that injects it. All of them use the same Retrofit setup.
 */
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

@Module
@InstallIn(SingletonComponent::class)
object CustomerServiceApiModule {

    /**
     * Unlike the other providers, this one is internal, so code outside this module can only get
     * DashboardApiService through injection, not by calling this function.
     */
    @javax.inject.Singleton
    @Provides
    internal fun provideDashboardApi(retrofit: Retrofit): DashboardApiService =
        retrofit.create(DashboardApiService::class.java)

    @javax.inject.Singleton
    @Provides
    fun providePageSettingsApi(retrofit: Retrofit): PageSettingsApiService =
        retrofit.create(PageSettingsApiService::class.java)

    @javax.inject.Singleton
    @Provides
    fun provideLivelinessApi(retrofit: Retrofit): LivelinessApiService =
        retrofit.create(LivelinessApiService::class.java)

    @javax.inject.Singleton
    @Provides
    fun provideCustomerValidationApi(retrofit: Retrofit): CustomerValidationApiService =
        retrofit.create(CustomerValidationApiService::class.java)

    @javax.inject.Singleton
    @Provides
    fun provideSrnApi(retrofit: Retrofit): SrnApiService =
        retrofit.create(SrnApiService::class.java)

    @javax.inject.Singleton
    @Provides
    fun provideCustomerDocumentsApi(retrofit: Retrofit): CustomerDocumentsApiService =
        retrofit.create(CustomerDocumentsApiService::class.java)

    @javax.inject.Singleton
    @Provides
    fun provideServicesApi(retrofit: Retrofit): ServicesApiService =
        retrofit.create(ServicesApiService::class.java)
}
