/*
 * Holds an allowed distance, a deviated distance and a trxOutsideAgentLocation string as one
 * value.
 */
package app.model

data class Geofence(
    val allowedDistance: Int,
    val deviatedDistance: Double,
    val trxOutsideAgentLocation: String
)
