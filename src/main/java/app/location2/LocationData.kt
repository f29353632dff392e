/*
 * Immutable value holding a position's coordinates, altitude and provider name.
 */
package app.location2

data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val provider: String
)
