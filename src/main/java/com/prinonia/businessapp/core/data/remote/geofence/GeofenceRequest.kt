package com.prinonia.businessapp.core.data.remote.geofence

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

/**
 * Request for the geo-fence status endpoint: the [DeviceIdentity] fields plus the current location.
 */
@JsonClass(generateAdapter = true)
data class GeofenceRequest(
    @Json(name = "msisdn")
    override val wallet: String,
    @Json(name = "fingerPrintId")
    override val fingerPrintId: String,
    @Json(name = "simSerial")
    override val simSerial: String,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
