/*
 * Carries the wallet, fingerprint id and SIM serial for an image upload, either as a JSON object
 * through Moshi or as a map of text parts, with the wallet always sent under the key msisdn.
 */
package com.prinonia.businessapp.customerservice.data.remote.customerdocuments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@JsonClass(generateAdapter = true)
data class ImageUploadRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String
) {
    // Multipart form parts keyed by their JSON field names
    val toRequestBodyMap: Map<String, RequestBody>
        get() = buildMap {
            // Each part is a UTF-8 text body with no media type, and the getter rebuilds the map
            // and its bodies on every access.
            put("msisdn", wallet.toRequestBody())
            put("fingerPrintId", fingerPrintId.toRequestBody())
            put("simSerial", simSerial.toRequestBody())
        }
}
