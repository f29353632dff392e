/*
 * Holds the server's reply to a transfer start: an update time and a transaction reference, both
 * required strings.
 */
package com.prinonia.businessapp.remittance.data.remote.remittance

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemittanceResponse(
    @Json(name = "updateTime")
    val updateTime: String,
    @Json(name = "transactionReferenceId")
    val transactionReferenceId: String
)
