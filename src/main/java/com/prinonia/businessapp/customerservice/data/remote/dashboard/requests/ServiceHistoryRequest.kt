/*
 * Body of the service-history list call, sent as JSON under the shown keys; searchKey and
 * pageToken default to empty strings, so callers may omit them and both keys are still written.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ServiceHistoryRequest(
    @param:Json(name = "msisdn") val msisdn: String,
    @param:Json(name = "fingerPrintId") val fingerPrintId: String,
    @param:Json(name = "simSerial") val simSerial: String,
    @param:Json(name = "pageSize") val pageSize: Int,
    @param:Json(name = "searchKey") val searchKey: String = "",
    @param:Json(name = "pageToken") val pageToken: String = "",
)
