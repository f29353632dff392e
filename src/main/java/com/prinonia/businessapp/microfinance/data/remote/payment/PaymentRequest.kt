/*
 * Holds the request body for the payment call, with each property's JSON key fixed by @Json;
 * wallet goes out as msisdn.
 */
package com.prinonia.businessapp.microfinance.data.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses a dedicated adapter class for this type instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class PaymentRequest(
  @Json(name = "msisdn")
  val wallet: String,
  @Json(name = "fingerPrintId")
  val fingerPrintId: String,
  @Json(name = "simSerial")
  val simSerial: String,
  @Json(name = "encryptedPin")
  val encryptedPin: String,
  @Json(name = "pinNonce")
  val pinNonce: String,
  @Json(name = "trxOutsideAgentLocation")
  val trxOutsideAgentLocation: String,
  @Json(name = "deviatedDistance")
  val deviatedDistance: Double,
  @Json(name = "allowedDistance")
  val allowedDistance: Int,
  @Json(name = "params")
  val params: Map<String, Double>
)
