/*
 * Request body for the promotional notification call; its wallet property is sent in JSON under
 * the msisdn key.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionalNotificationRequest(
  @Json(name = "msisdn") val wallet: String,
  @Json(name = "fingerPrintId") val fingerPrintId: String,
  @Json(name = "simSerial") val simSerial: String,
)
