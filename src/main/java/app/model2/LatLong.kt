/*
 * Holds a latitude and longitude pair as doubles, compared by value.
 */
package app.model2

data class LatLong(
	val latitude: Double,
	val longitude: Double
)
