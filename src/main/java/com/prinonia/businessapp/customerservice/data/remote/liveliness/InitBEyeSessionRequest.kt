/*
 * Carries three required strings (msisdn, fingerPrintId, simSerial) that Moshi maps to and from a
 * JSON object under those same key names.
 */
package com.prinonia.businessapp.customerservice.data.remote.liveliness

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitBEyeSessionRequest (
  @Json(name = "msisdn")
  val msisdn: String,
  @Json(name = "fingerPrintId")
  val fingerPrintId: String,
  @Json(name = "simSerial")
  val simSerial: String,
)
