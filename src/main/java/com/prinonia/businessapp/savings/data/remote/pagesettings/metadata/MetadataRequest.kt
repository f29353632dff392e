package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request model for the metadata API.
 */
@JsonClass(generateAdapter = true)
data class MetadataRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String
)
