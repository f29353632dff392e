/*
 * Supplies the app-wide GarteNexApiService through Hilt, built once from the Retrofit instance
 * tagged with RetrofitQualifier.
 */
package app.b2b.di

import com.prinonia.businessapp.b2b.request.data.remote.gartenex.GarteNexApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import qualifier.RetrofitQualifier
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object GarteNexModule {
    @Provides
    @Singleton
    fun provideGarteNexApiService(@RetrofitQualifier retrofit: Retrofit): GarteNexApiService {
        // Retrofit builds an implementation of the annotated service interface at this call.
        return retrofit.create(GarteNexApiService::class.java)
    }
}
