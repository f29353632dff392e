/*
 * Request body that asks for a page of transactional notifications; wallet is sent under the key
 * msisdn, and only pageToken may be null.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionalNotificationRequest(
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "pageToken") val pageToken: String?,
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
)
