/*
 * Product request body, serialized by a generated Moshi adapter; the wallet property is written
 * under the JSON key msisdn.
 */
package com.prinonia.businessapp.savings.data.remote.product

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ProductRequest(

    @Json(name = "msisdn")
    val wallet: String,

    @Json(name = "fingerPrintId")
    val fingerPrintId: String,

    @Json(name = "simSerial")
    val simSerial: String,

    @Json(name = "params")
    val params: Map<String, String>,
)
