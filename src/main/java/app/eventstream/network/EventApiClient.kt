/*
 * Holds one process-wide Retrofit setup for the event API. initialize stores the endpoint and
 * logging flag, then builds Retrofit over a lazily created OkHttp client with 30-second timeouts
 * and Moshi conversion. getEventApiService works only after initialize has run.
 */
package app.eventstream.network

import com.prinonia.businessapp.eventstream.data.remote.EventApiService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object EventApiClient {
    fun initialize(baseUrl: String, endPoint: String, enableLogging: Boolean) {
        EventApiClient.endPoint = endPoint
        // The flag must be set before the Retrofit build below, because that build is the first
        // read of httpClient and fixes the client's logging for good. A later initialize with
        // another flag reuses the existing client.
        EventApiClient.loggingEnabled = enableLogging
        retrofitInstance = retrofitFactory(baseUrl)
    }

    lateinit var endPoint: String
        private set

    private var loggingEnabled: Boolean = false

    private lateinit var retrofitInstance: Retrofit

    private val retrofitFactoryLazy: Lazy<(String) -> Retrofit> = lazy { {baseUrl -> createRetrofit(baseUrl) } }
    private val retrofitFactory: (String) -> Retrofit
        get() = retrofitFactoryLazy.value

    private fun createRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    private const val CONNECT_TIMEOUT_SECONDS = 30L

    private const val WRITE_TIMEOUT_SECONDS = 30L

    private const val READ_TIMEOUT_SECONDS = 30L

    private val httpClientLazy: Lazy<OkHttpClient> = lazy {
        val builder = OkHttpClient.Builder()
        if (loggingEnabled) {
            builder.addInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        }
        builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    private val httpClient
        get() = httpClientLazy.value

    /**
     * This throws UninitializedPropertyAccessException if initialize has not been called yet.
     */
    internal fun getEventApiService() = retrofitInstance.create(EventApiService::class.java)
}
