/*
 * Holds one device's identity, network and build details as immutable strings, with field-by-field
 * equality and copying.
 */
package app.model

data class Device(
    val id: String,
    val localIp: String,
    val networkOperator: String,
    val platform: String,
    val osVersion: String,
    val manufacturer: String,
    val brand: String,
    val model: String,
    val device: String,
    val fingerprint: String,
    val host: String,
    val display: String,
    val product: String
)
