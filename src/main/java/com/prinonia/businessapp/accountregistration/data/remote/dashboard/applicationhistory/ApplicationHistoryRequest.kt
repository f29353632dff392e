/*
 * Request body for the application history call, serialized by Moshi through a generated adapter;
 * wallet is sent under the JSON key msisdn, and searchKey and pageToken have defaults so callers
 * may omit them.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationHistoryRequest(

    @param:Json(name = "msisdn")
    val wallet: String,
    @param:Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @param:Json(name = "simSerial")
    val simSerial: String,
    @param:Json(name = "pageSize")
    val pageSize: Int,
    @param:Json(name = "searchKey")
    val searchKey: String = "",
    @param:Json(name = "pageToken")
    val pageToken: String = ""
)
