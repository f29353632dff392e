/*
 * Supplies app-wide plumbing: a dispatcher provider, a coroutine scope on the IO dispatcher,
 * WorkManager and the event tracker. The scope and the tracker are singletons. WorkManager is
 * fetched again on each injection, but the library returns its process-wide instance.
 */
package core.di

import android.content.Context
import android.util.Base64
import androidx.work.WorkManager
import app.common.DefaultDispatcherProvider
import app.common.DispatcherProvider
import app.prefs.SessionPreferenceContract
import app.tracking.EventTracker
import app.model.LocationData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object CoreModule {

    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()

    @Provides
    @Singleton
    fun provideCoroutineScope(dispatcherProvider: DispatcherProvider): CoroutineScope {
        // SupervisorJob stops one failed child from cancelling its siblings or the scope.
        // ExceptionHandler then logs the uncaught failure instead of letting it reach the thread's
        // handler.
        return CoroutineScope(SupervisorJob() + dispatcherProvider.ioDispatcher() + ExceptionHandler())
    }

    @Provides
    fun provideLocalInstance(
        @ApplicationContext context: Context,
    ): WorkManager = WorkManager.getInstance(context)

    @Provides
    @Singleton
    fun provideEventLogger(
        @ApplicationContext context: Context,
        @Named("baseUrl") baseUrl: String,
        @Named("esk") esk: String,
        sessionPreference: SessionPreferenceContract,
    ): EventTracker {

        // Events go to api/event-logger/user-interaction-event under the named baseUrl, with
        // logging off and fixed version and source params. The esk value is Base64-decoded with
        // NO_PADDING into X-Api-Key when the tracker is built. Malformed input makes decode throw
        // IllegalArgumentException, which fails this provider.
        return EventTracker.Builder()
            .withContext(context)
            .baseUrl(baseUrl)
            .endPoint("api/event-logger/user-interaction-event")
            .setLogging(false)
            .setLocationFetcher {
                // Reads the stored location each time the tracker calls the fetcher, so events
                // carry the latest saved position rather than one captured at build time.
                val locationData = sessionPreference.getLocation()
                LocationData(
                    locationData.latitude,
                    locationData.longitude,
                    locationData.altitude,
                    locationData.provider
                )
            }
            .setHeader(
                mapOf(
                    "X-Api-Version" to "v3",
                    "X-Api-Key" to Base64.decode(esk, Base64.NO_PADDING).toString(Charsets.UTF_8)
                )
            )
            .setParams(
                mapOf(
                    "version" to "2.0.0",
                    "source" to "AGENT_FE"
                )
            )
            .build()
    }

    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Logs only the localized message, without the stack trace, and does not restart the
         * failed coroutine.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e("CoreModule -> CoroutineExceptionHandler -> ${exception.localizedMessage}")
        }
    }
}
