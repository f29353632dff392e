package app.model

/**
 * name is open so subclasses can override it; params defaults to an empty map. Callers build it
 * as EventRequest(route = ..., data = ...) and readers read name and params.
 */
open class EventRequest(
    route: String,
    data: Map<String, Any> = mapOf()
) {
    open val name: String = route
    val params: Map<String, Any> = data
}
