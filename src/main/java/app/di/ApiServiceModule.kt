/*
 * Hilt module for the singleton component that turns Retrofit instances from the graph into the
 * two API service interfaces; @Reusable lets Dagger cache each created service.
 */
package app.di

import com.prinonia.businessapp.inbox.data.remote.NotificationApiService
import com.prinonia.businessapp.inbox.data.remote.tradeletter.TradeLetterApiService
import app.qualifiers.RuntimeMarker
import dagger.Module
import dagger.Reusable
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal object ApiServiceModule {

    /**
     * Uses the Retrofit qualified with RuntimeMarker.
     */
    @Provides
    @Reusable
    fun provideNotificationApiService(@RuntimeMarker retrofit: Retrofit): NotificationApiService =
        retrofit.create(NotificationApiService::class.java)

    /**
     * Uses the unqualified Retrofit binding.
     */
    @Provides
    @Reusable
    fun provideTradeLetterApiService(retrofit: Retrofit): TradeLetterApiService =
        retrofit.create(TradeLetterApiService::class.java)
}
