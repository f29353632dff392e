/*
 * Request body carrying the device identity fields plus an account hash; wallet goes out under the
 * JSON key msisdn and is also passed to DeviceIdentity's constructor.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

@JsonClass(generateAdapter = true)
data class LorbeVioRequest(
  @Json(name = "msisdn") override val wallet: String,
  @Json(name = "fingerPrintId") override val fingerPrintId: String,
  @Json(name = "simSerial") override val simSerial: String,
  @Json(name = "accountHash") val accountHash: String
) : DeviceIdentity(
  wallet = wallet,
  fingerPrintId = fingerPrintId,
  simSerial = simSerial
)
