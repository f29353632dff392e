/*
 * Supplies the reporting HTTP service interfaces by having the injected Retrofit instance generate
 * an implementation of each. The Retrofit instance must be provided elsewhere in the singleton
 * component, and each service is created once and then shared.
 */
package app.reporting.di2

import com.prinonia.businessapp.reporting.data.remote.allegation.AllegationTypeService
import com.prinonia.businessapp.reporting.data.remote.sar.JalneNorService
import com.prinonia.businessapp.reporting.data.remote.str.TransactionReportingService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ReportingServiceModule {

    /**
     * Retrofit.create builds a proxy from the interface's annotated methods, and no request is
     * sent until one of those methods is called.
     */
    @Provides
    @Singleton
    fun provideJalneNorService(retrofit: Retrofit) : JalneNorService =
        retrofit.create(JalneNorService::class.java)

    @Provides
    @Singleton
    fun provideAllegationTypeService(retrofit: Retrofit) : AllegationTypeService =
        retrofit.create(AllegationTypeService::class.java)

    @Provides
    @Singleton
    fun provideTransactionReportingService(retrofit: Retrofit) : TransactionReportingService =
        retrofit.create(TransactionReportingService::class.java)

}
