/*
 * Request body for the linked-accounts call, built from device identity fields and passed to
 * DeviceIdentity.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

/**
 * The wallet value travels under the JSON key msisdn, not wallet.
 */
@JsonClass(generateAdapter = true)
data class AccountsRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String
) : DeviceIdentity(
    wallet, fingerPrintId, simSerial
)
