/*
 * Request body for submitting a statement download, serialized by Moshi under the JSON names in
 * the annotations.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.prinonia.businessapp.statement.domain.enums.StatementType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The wallet property is sent under the key msisdn and statementType under type, so renaming
 * either Kotlin property leaves the JSON unchanged.
 */
@JsonClass(generateAdapter = true)
data class DownloadStatementRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "fromDate") val fromDate: String,
    @Json(name = "toDate") val toDate: String,
    @Json(name = "type") val statementType: StatementType
)
