/*
 * Builds the singleton HTTP stack. The interceptors are created here and wrapped into an
 * OkHttpClient, which is added to a @RuntimeMarker set as a (priority, client) pair. The pair with
 * the highest priority becomes the @RuntimeMarker client, and Retrofit is built on it with the
 * Moshi converter. Because the interceptors and the client are singletons, every Retrofit service
 * shares one connection pool and the same interceptor instances.
 */
package core.di

import app.network.RequestEncryptionInterceptor
import app.network.RequestHeaderInterceptor
import app.network.ErrorResponseInterceptor
import app.network.ResponseStatusInterceptor
import app.prefs.CorePreferenceContract
import app.prefs.SessionPreferenceContract
import app.qualifiers.RuntimeMarker
import app.qualifiers.GenericErrorMessage
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
object CoreLegacyNetworkModule {
    /**
     * OkHttp applies each of the three limits separately, so one slow call can run past 28 seconds
     * in total.
     */
    private const val CONNECT_TIMEOUT_SECONDS = 28
    private const val WRITE_TIMEOUT_SECONDS = 28
    private const val READ_TIMEOUT_SECONDS = 28

    @Provides
    @Singleton
    fun provideLegacyRequestInterceptor(
        corePreference: CorePreferenceContract,
        sessionPreference: SessionPreferenceContract,
        @GenericErrorMessage genericErrorMessage: String
    ): app.network.RequestEncryptionInterceptor {
        return RequestEncryptionInterceptor(
            corePreference,
            sessionPreference,
            genericErrorMessage,
        )
    }

    @Provides
    @Singleton
    fun provideLegacyResponseInterceptor(
        corePreference: CorePreferenceContract,
        moshi: Moshi,
        @GenericErrorMessage genericErrorMessage: String
    ): app.network.ResponseStatusInterceptor {
        return ResponseStatusInterceptor(
            corePreference,  moshi, genericErrorMessage)
    }

    // Picks the client paired with the highest priority.
    @Provides
    @Singleton
    @RuntimeMarker
    fun selectOkHttpClient(
        @RuntimeMarker availableClients: @kotlin.jvm.JvmSuppressWildcards Set<Pair<Int, OkHttpClient>>
    ): OkHttpClient {
        // An empty set throws on first injection. Otherwise the largest first value wins: {(0, a),
        // (5, b)} yields b.
        return availableClients.maxByOrNull { it -> it.first }?.second
            ?: throw IllegalStateException("No OkHttpClients were provided")
    }

    @Provides
    @Singleton
    @RuntimeMarker
    fun provideRetrofit(
        @RuntimeMarker okHttpClient: OkHttpClient,
        @Named("baseUrl") baseUrl: String,
        moshi: Moshi
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end in '/', so the named baseUrl must
        // keep that trailing slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @IntoSet
    @RuntimeMarker
    fun provideOkHttpClientWithPriority(
        requestInterceptor: RequestHeaderInterceptor,
        responseInterceptor: app.network.ErrorResponseInterceptor,
        legacyRequestInterceptor: RequestEncryptionInterceptor,
        legacyResponseInterceptor: ResponseStatusInterceptor
    ): Pair<Int, OkHttpClient> {
        val client = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .addInterceptor(legacyRequestInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(responseInterceptor)
            .addInterceptor(legacyResponseInterceptor)
            .build()
        // selectOkHttpClient compares this 0 priority, so any set entry with a higher number
        // replaces this client.
        return Pair<Int, OkHttpClient>(0, client)
    }
}
