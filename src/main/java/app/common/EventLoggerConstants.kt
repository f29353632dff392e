/*
 * Names the endpoint path, HTTP headers and request field keys used to post user-interaction
 * events, with fixed values for the source and the versions.
 */
package app.common

object EventLoggerConstants {
    const val userInteractionEventPath = "api/event-logger/user-interaction-event"
    const val sourceKey = "source"
    const val sourceAgentFe = "AGENT_FE"
    const val versionKey = "version"
    /**
     * A body field version, separate from the header value apiVersionValue.
     */
    const val apiVersion = "2.0.0"
    const val apiVersionHeader = "X-Api-Version"
    const val apiVersionValue = "v3"
    const val apiKeyHeader = "X-Api-Key"
    const val authorizationHeader = "Authorization"
    const val typeKey = "type"
    const val screenKey = "screen"
    const val timeKey = "time"
    const val sessionIdKey = "sessionId"
    const val featureSessionIdKey = "featureSessionId"
    const val advertisementIdKey = "advertisementId"
    const val msisdnKey = "msisdn"
    const val languageKey = "language"
    const val webviewHashKey = "webviewHash"
}
