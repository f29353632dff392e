/*
 * A Hilt module that turns one shared Retrofit instance into the remittance API clients. Each
 * provider passes a service interface to retrofit.create, and Retrofit builds an implementation
 * from that interface's annotations. The Retrofit binding itself has to come from another module
 * in the graph.
 */
package app.remittance.di

import android.content.Context
import com.prinonia.businessapp.remittance.data.remote.charge.ChargeApiService
import com.prinonia.businessapp.remittance.data.remote.country.CountriesApiService
import com.prinonia.businessapp.remittance.data.remote.partner.PartnersApiService
import com.prinonia.businessapp.remittance.data.remote.remittance.RemittanceApiService
import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsApiService
import com.prinonia.businessapp.remittance.data.remote.validation.CustomerValidationApiService
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import javax.inject.Singleton
import dagger.Provides
import dagger.Module
import dagger.hilt.android.qualifiers.ApplicationContext
import localfile.RawResourceReader
import retrofit2.Retrofit

/**
 * Installed in ActivityRetainedComponent, so these clients can be injected there and in the
 * components below it.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
object ApiServiceModule {


    /**
     * The created client sends its requests through the base URL and the converters of the
     * injected Retrofit.
     */
    @Provides @Singleton
    fun provideChargeApiService(retrofit: Retrofit): ChargeApiService =
        retrofit.create(ChargeApiService::class.java)

    @Provides @Singleton
    fun provideCountriesApiService(retrofit: Retrofit): CountriesApiService =
        retrofit.create(CountriesApiService::class.java)

    @Provides @Singleton
    fun provideCustomerValidationApiService(retrofit: Retrofit): CustomerValidationApiService =
        retrofit.create(CustomerValidationApiService::class.java)

    @Provides @Singleton
    fun providePageSettingsApiService(retrofit: Retrofit, @ApplicationContext context: Context, localSource: RawResourceReader): PageSettingsApiService =
 retrofit.create(PageSettingsApiService::class.java)

    @Provides @Singleton
    fun providePartnersApiService(retrofit: Retrofit): PartnersApiService =
        retrofit.create(PartnersApiService::class.java)

    /**
     * This method follows the same create pattern as the providers above.
     */
    @Provides @Singleton
    fun provideRemittanceApiService(retrofit: Retrofit): RemittanceApiService =
        retrofit.create(RemittanceApiService::class.java)
}
