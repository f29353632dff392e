package app.tracking

import android.content.Context
import androidx.work.WorkManager
import app.device.info.JsonHelper
import app.device.info.buildEventTrackerRequest
import app.device.info.createInputData
import app.event.EventRepositoryImpl
import app.events2.EventEntity
import app.eventstream.network.EventApiClient
import com.prinonia.businessapp.eventstream.data.local.db.EventDatabase
import com.squareup.moshi.Types
import app.eventstream.repository.EventTrackerRepositoryImpl
import app.model.LocationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import tracking.EventTrackerRepository

/**
 * Sends user-interaction events to the event-logger endpoint. Each event carries the caller's
 * params, the fixed params given to the Builder and the location read from the fetcher at send time.
 */
class EventTracker private constructor(
    private val context: Context,
    private val headers: Map<String, String>,
    private val params: Map<String, Any>,
    private val locationFetcher: (() -> LocationData)?,
    private val repository: EventTrackerRepository,
) {

    /**
     * With a SupervisorJob, one failed queue job does not cancel the scope, so later events still
     * queue. The scope is private and never cancelled here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With immediateDispatch the call returns once the event is sent; otherwise the event is stored in
     * the event database and EventTrackerWorker sends it in the background (and deletes it once sent),
     * and the call returns at once. Failures are logged, never thrown.
     */
    suspend fun track(params: Map<String, Any>, immediateDispatch: Boolean = false) {
        // The put order sets precedence: fixed params first, then location, then the caller's
        // params. A caller key therefore overwrites a fixed or location key of the same name;
        // fixed {"screen":"home"} with caller {"screen":"pay"} sends "pay".
        val eventData = buildMap<String, Any> {
            putAll(this@EventTracker.params)
            // Location is read at track time. A fetcher that throws or returns null is passed
            // over, and the event goes out without location keys instead of failing.
            locationFetcher?.let { fetch ->
                runCatching(fetch).getOrNull()?.let { location ->
                    put("latitude", location.latitude)
                    put("longitude", location.longitude)
                    put("altitude", location.altitude)
                    put("provider", location.provider)
                }
            }
            putAll(params)
        }
        // On the queued path the database write runs on the scope after track returns, so the
        // event may not be stored yet when the call ends.
        if (immediateDispatch) send(eventData) else scope.launch { queue(eventData) }
    }

    /**
     * Stores the event data and the headers as JSON, then schedules a worker for the new row id.
     * Any failure, from the database, the JSON adapters or WorkManager, is logged and not thrown.
     */
    private fun queue(eventData: Map<String, Any>) {
        runCatching {
            val id = EventRepositoryImpl(EventDatabase.getDatabase(context).eventDao()).insertEvent(
                EventEntity(
                    data = JsonHelper.gson.adapter<Map<String, Any>>(
                        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                    ).toJson(eventData),
                    header = JsonHelper.gson.adapter<Map<String, String>>(
                        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                    ).toJson(headers)
                )
            )
            // One retry, the worker's own default.
            WorkManager.getInstance(context).enqueue(buildEventTrackerRequest(createInputData(id, 1), null))
        }.onFailure { Timber.e(it, "EventTracker -> queue failed") }
    }

    private suspend fun send(eventData: Map<String, Any>) {
        // The headers given to the Builder go with every request.
        repository.sendEvent(eventData, headers).onFailure { Timber.e(it, "EventTracker -> send failed") }
    }

    class Builder {
        private var context: Context? = null
        private var baseUrl: String? = null
        private var endPoint: String? = null
        private var logging: Boolean = false
        private var locationFetcher: (() -> LocationData)? = null
        private var headers: Map<String, String> = emptyMap()
        private var params: Map<String, Any> = emptyMap()

        /**
         * Keeps the application context, since the tracker outlives screens; the given context is
         * used only when applicationContext is null.
         */
        fun withContext(context: Context) = apply { this.context = context.applicationContext ?: context }
        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
        fun endPoint(endPoint: String) = apply { this.endPoint = endPoint }
        fun setLogging(enabled: Boolean) = apply { this.logging = enabled }
        fun setLocationFetcher(fetcher: () -> LocationData) = apply { this.locationFetcher = fetcher }
        /**
         * Replaces the map rather than merging, so a second call drops the earlier headers.
         */
        fun setHeader(headers: Map<String, String>) = apply { this.headers = headers }
        /**
         * Replaces the map rather than merging, so a second call drops the earlier params.
         */
        fun setParams(params: Map<String, Any>) = apply { this.params = params }

        /** Throws IllegalStateException when the context, base URL or endpoint is missing. */
        fun build(): EventTracker {
            // The checks run in the order context, base URL, endpoint; the first one missing
            // throws before EventApiClient is initialised.
            val context = checkNotNull(context) { "EventTracker needs a context" }
            // Runs on every build(), before the tracker itself is created.
            EventApiClient.initialize(
                checkNotNull(baseUrl) { "EventTracker needs a base URL" },
                checkNotNull(endPoint) { "EventTracker needs an endpoint" },
                logging
            )
            return EventTracker(context, headers, params, locationFetcher, EventTrackerRepositoryImpl())
        }
    }
}
