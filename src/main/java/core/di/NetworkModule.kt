/*
 * Builds the HTTP stack: Moshi with Kotlin reflection, an OkHttpClient carrying the header and
 * error interceptors, and a Retrofit bound to the named base URL. Clients go into a set of
 * priority-keyed pairs and the highest key wins, so another module can replace the client by
 * adding a pair with a larger key. Both interceptors are singletons built from preferences, the
 * shared ScreenTracker and other injected services.
 */
package core.di

import android.content.Context
import app.location3.AuthService
import app.location3.LocationService
import app.location3.NetworkChecker
import app.location3.NetworkCheckerImpl
import app.model.AppInfo
import app.model.Device
import app.network.ErrorResponseInterceptor
import app.network.RequestHeaderInterceptor
import app.prefs.CorePreferenceContract
import app.prefs.SessionPreferenceContract
import app.qualifiers.GenericErrorMessage
import app.screen.tracking.ScreenTracker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The three limits apply separately and no overall call timeout is set, so one call can run
     * past 28 seconds in total.
     */
    private const val CONNECT_TIMEOUT_SECONDS = 28
    private const val WRITE_TIMEOUT_SECONDS = 28
    private const val READ_TIMEOUT_SECONDS = 28

    @Provides
    @Singleton
    fun providesMoshi(): Moshi {
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    /**
     * Unscoped, so each injection gets a new NetworkCheckerImpl.
     */
    @Provides
    fun provideConnectivityService(
        @ApplicationContext context: Context,
    ): NetworkChecker = NetworkCheckerImpl(context)

    @Provides
    @IntoSet
    @Singleton
    fun provideHttpClientEntry(
        requestInterceptor: RequestHeaderInterceptor,
        responseInterceptor: ErrorResponseInterceptor
    ): Pair<Int, OkHttpClient> {
        // Interceptors run in the order added. RequestHeaderInterceptor sees the request first,
        // and ErrorResponseInterceptor sees the response before it.
        val client = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .addInterceptor(requestInterceptor)
            .addInterceptor(responseInterceptor)
            .build()
        // Key 0 marks this as the default client. If another module contributes Pair(1, client),
        // that client is chosen and this one goes unused.
        return Pair(0, client)
    }

    // Uses the client registered with the highest priority key
    @Provides
    @Singleton
    fun provideOkHttpClient(availableClients: Set<@JvmSuppressWildcards Pair<Int, OkHttpClient>>): OkHttpClient {
        // With equal top keys, maxByOrNull keeps the first pair in set iteration order, which
        // Dagger does not define. An empty set throws at injection.
        return availableClients
            .maxByOrNull { it.first }
            ?.second
            ?: throw IllegalStateException("No OkHttpClients were provided")
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        @Named("baseUrl") baseUrl: String,
        moshi: Moshi
    ): Retrofit {
        // Moshi converts request and response bodies. baseUrl throws if the named URL has path
        // segments but does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideRequestInterceptor(
        corePreference: CorePreferenceContract,
        sessionPreference: SessionPreferenceContract,
        appCache: ScreenTracker,
        appInfo: AppInfo,
        device: Device,
        locationService: LocationService,
        authService: AuthService,
        coroutineScope: CoroutineScope,
        connectivityService: NetworkChecker
    ): RequestHeaderInterceptor {
        return RequestHeaderInterceptor(
            corePreference,
            sessionPreference,
            appCache,
            appInfo,
            device,
            locationService,
            authService,
            coroutineScope,
            connectivityService
        )
    }

    @Provides
    @Singleton
    fun provideResponseInterceptor(
        corePreference: CorePreferenceContract,
        appCache: ScreenTracker,
        moshi: Moshi,
        @GenericErrorMessage genericErrorMessage: String
    ): ErrorResponseInterceptor {
        return ErrorResponseInterceptor(corePreference, appCache, moshi, genericErrorMessage)
    }
}
