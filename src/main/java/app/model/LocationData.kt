/*
 * Holds one position of latitude, longitude and altitude together with a provider string.
 */
package app.model

data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val provider: String
)
