/*
 * Request body for starting an account link, holding the account number, title and reference plus
 * the device fields; wallet is sent as msisdn, and the first three fields also go to
 * DeviceIdentity.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

@JsonClass(generateAdapter = true)
data class LinkAccountInitRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String,
    @Json(name = "accountNo") val accountNo: String,
    @Json(name = "accountTitle") val accountTitle: String,
    @Json(name = "reference") val reference: String,
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
