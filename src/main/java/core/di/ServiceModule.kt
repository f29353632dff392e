/*
 * Creates Retrofit API interfaces from two Retrofit instances. Balance, pre-init, geofence and
 * suggested amounts use the unqualified Retrofit from NetworkModule. Agent status, B2B
 * acknowledge, QR and business wallet use the @RuntimeMarker one. Six services are singletons.
 */
package core.di

import app.qualifiers.RuntimeMarker
import com.prinonia.businessapp.core.data.remote.agentstatus.AgentStatusApiService
import com.prinonia.businessapp.core.data.remote.amounts.SuggestedAmountsApiService
import com.prinonia.businessapp.core.data.remote.auth.preinit.PreInitApiService
import com.prinonia.businessapp.core.data.remote.b2backnowledge.B2bAcknowledgeApiService
import com.prinonia.businessapp.core.data.remote.balance.BalanceApiService
import com.prinonia.businessapp.core.data.remote.businesswallet.BusinessWalletApiService
import com.prinonia.businessapp.core.data.remote.geofence.GeofenceApiService
import com.prinonia.businessapp.core.data.remote.qr.QRApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {

    @Provides
    @Singleton
    fun provideBalanceApiService(
        retrofit: Retrofit
    ): BalanceApiService {
        return retrofit.create(BalanceApiService::class.java)
    }

    /**
     * Unscoped, so every injection calls retrofit.create again and returns a fresh proxy.
     */
    @Provides
    fun provideAgentStatusApiService(
        @RuntimeMarker retrofit: Retrofit
    ): AgentStatusApiService {
        return retrofit.create(AgentStatusApiService::class.java)
    }

    @Provides
    fun provideB2bAcknowledgeApiService(
        @RuntimeMarker retrofit: Retrofit
    ): B2bAcknowledgeApiService {
        return retrofit.create(B2bAcknowledgeApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideQrApiService(
        @RuntimeMarker retrofit: Retrofit
    ): QRApiService {
        return retrofit.create(QRApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideBusinessWalletApiService(
        @RuntimeMarker retrofit: Retrofit
    ): BusinessWalletApiService {
        return retrofit.create(BusinessWalletApiService::class.java)
    }

    @Provides
    @Singleton
    fun providePreInitApiService(retrofit: Retrofit): PreInitApiService {
        return retrofit.create(PreInitApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideGeofenceApiService(retrofit: Retrofit): GeofenceApiService {
        return retrofit.create(GeofenceApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideSuggestedAmountsApiService(retrofit: Retrofit): SuggestedAmountsApiService {
        return retrofit.create(SuggestedAmountsApiService::class.java)
    }
}
