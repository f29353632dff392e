/*
 * Hilt module in the singleton component. It builds the ZenneBex API service from the Retrofit
 * instance qualified with ApiRetrofit, so injection sites share one service instance that uses
 * that Retrofit's configuration.
 */
package zi

import com.prinonia.businessapp.b2b.transfer.data.remote.zennebex.ZenneBexApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import app.qualifiers.ApiRetrofit

@Module
@InstallIn(SingletonComponent::class)
object ZenneBexModule {
    @Provides
    @Singleton
    fun provideZenneBexApiService(@ApiRetrofit retrofit: Retrofit): ZenneBexApiService {
        return retrofit.create(ZenneBexApiService::class.java)
    }
}
