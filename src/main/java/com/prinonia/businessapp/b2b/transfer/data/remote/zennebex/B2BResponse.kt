package com.prinonia.businessapp.b2b.transfer.data.remote.zennebex

import com.squareup.moshi.Json

/**
 * Back-end answer to a B2B transfer (ZenneBexApiService), in the order ZenneBexApiStub builds it;
 * trxID, updateTime and amount are the names of the legacy B2bAPI answer of the same endpoint.
 */
data class B2BResponse(
    @Json(name = "trxID") val transactionId: String,
    @Json(name = "updateTime") val time: String,
    @Json(name = "oldBalance") val oldBalance: String,
    @Json(name = "newBalance") val newBalance: String,
    @Json(name = "amount") val amount: Double,
)
