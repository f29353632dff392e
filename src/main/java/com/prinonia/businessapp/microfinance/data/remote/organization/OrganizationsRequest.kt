/*
 * Holds the wallet number, fingerprint ID and SIM serial for the partners request body; the wallet
 * goes out under the key msisdn, and the private fields are reached only through the read methods.
 */
package com.prinonia.businessapp.microfinance.data.remote.organization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationsRequest(
    @Json(name = "msisdn")
    private val wallet: String,
    @Json(name = "fingerPrintId")
    private val fingerPrintId: String,
    @Json(name = "simSerial")
    private val simSerial: String
) {

    fun readWallet(): String {
        return wallet
    }

    fun readFingerPrintId(): String {
        return fingerPrintId
    }

    fun readSimSerial(): String {
        return simSerial
    }
}
