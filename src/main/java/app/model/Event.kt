/*
 * Pairs an event type with an optional data map, stamped with the current session ID when created.
 */
package app.model

/**
 * sessionId is set in SessionHolder, not this constructor, so equals and hashCode ignore it, and
 * copy() stamps the session ID current at that moment.
 */
data class Event(
    val type: String,
    val data: Map<String, Any> = emptyMap()
) : SessionHolder()
