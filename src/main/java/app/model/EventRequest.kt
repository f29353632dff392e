package app.model

/**
 * name is open so subclasses can override it; params defaults to an empty map.
 */
open class EventRequest(
    open val name: String,
    val params: Map<String, Any> = mapOf()
)
