/*
 * Turns app events into flat parameter maps for the event tracker. Both send methods build their
 * map in buildEventParams, which stamps the current time, the screen tracker's current screen
 * name, the stored session, wallet, locale language and the value of getGaId, then lays event data
 * and extra fields over them. sendEvent adds no extra fields and leaves dispatch timing to the
 * tracker. sendEventImmediately adds the web fingerprint and requests immediate dispatch.
 */
package repository

import api.session.EventApi
import javax.inject.Inject
import app.model.Event
import app.prefs.CorePreferenceContract
import app.prefs.SessionPreferenceContract
import app.screen.tracking.ScreenTracker
import app.tracking.EventTracker

class AnalyticsRepositoryImpl @Inject constructor(
    private val eventTracker: EventTracker,
    private val corePreference: CorePreferenceContract,
    private val sessionPreference: SessionPreferenceContract,
    private val appCache: ScreenTracker
) : EventApi {

    private fun buildEventParams(
        event: Event,
        extraData: Map<String, Any>
    ): Map<String, Any> =
        buildMap<String, Any> {
            // Epoch milliseconds as a string, taken when the map is built, not when the event was
            // created.
            put("time", System.currentTimeMillis().toString())
            put("type", event.type)

            put("screen", appCache.screenName)

            put("sessionId", sessionPreference.getSession())

            // The event's own session id, kept apart from the stored app session under
            // "sessionId".
            put("featureSessionId", event.sessionId)
            put("msisdn", corePreference.getWallet())
            put("language", corePreference.getLocale().lang)
            put("advertisementId", corePreference.getGaId())

            // Later puts overwrite earlier keys. Event data can replace the standard fields, and
            // extraData overrides both. With extraData holding "type", that value wins over
            // event.type.
            putAll(event.data)
            putAll(extraData)
        }

    private fun buildWebviewParams(): Map<String, Any> =
        buildMap<String, Any> {
            put("webviewHash", sessionPreference.getWebFingerprint())
        }

    override suspend fun sendEvent(event: Event) {

        val params = buildEventParams(
            event = event,
            extraData = emptyMap()
        )

        eventTracker.track(
            params = params
        )
    }

    override suspend fun sendEventImmediately(event: Event) {

        val params = buildEventParams(
            event = event,
            extraData = buildWebviewParams()
        )

        eventTracker.track(
            params = params,
            immediateDispatch = true
        )
    }
}
