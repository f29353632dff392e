package app.model2

import androidx.compose.runtime.Immutable

@Immutable
data class Aggregator(
	val requests: Map<String, Any?> = emptyMap(),
	val responses: Map<String, Any?> = emptyMap()
) {
	/**
	 * On duplicate keys the responses value wins, e.g. requests {a=1}, responses {a=2} gives a=2.
	 */
	fun merged(): Map<String, Any?> = requests + responses
	/**
	 * Here requests win; a key holding null in requests falls through to responses.
	 */
	fun lookup(key: String): Any? = requests[key] ?: responses[key]

	/** The graphs read the two maps under these names, some as properties, some as calls. */
	val requestMap: Map<String, Any?> get() = requests
	val responseMap: Map<String, Any?> get() = responses

	fun requestMap(): Map<String, Any?> = requests

	fun responseMap(): Map<String, Any?> = responses
}
