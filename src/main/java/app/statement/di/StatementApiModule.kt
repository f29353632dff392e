/*
 * Creates Retrofit proxies for the statement download, history and summary services, each held as
 * a singleton.
 */
package app.statement.di

import com.prinonia.businessapp.statement.data.remote.download.DownloadStatementApiService
import com.prinonia.businessapp.statement.data.remote.history.HistoryApiService
import com.prinonia.businessapp.statement.data.remote.summary.SummaryApiService
import app.qualifiers.RuntimeMarker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object StatementApiModule {

    @Provides
    @Singleton
    fun provideDownloadStatementApiService(
        retrofit: Retrofit
    ): DownloadStatementApiService = retrofit.create(DownloadStatementApiService::class.java)


    @Provides
    @Singleton
    fun provideHistoryApiService(
        @RuntimeMarker retrofit: Retrofit
    ): HistoryApiService = retrofit.create(HistoryApiService::class.java)

    @Provides
    @Singleton
    fun provideSummaryApiService(
        @RuntimeMarker retrofit: Retrofit
    ): SummaryApiService = retrofit.create(SummaryApiService::class.java)
}
