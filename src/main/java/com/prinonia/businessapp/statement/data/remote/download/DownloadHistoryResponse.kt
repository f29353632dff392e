/*
 * Describes one page of statement download history as Moshi reads it: request counters, an
 * in-progress flag, a metadata version, an optional page token and the list of statement entries.
 * Only pageToken may be null or absent, and every other property is non-null.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.prinonia.businessapp.statement.domain.enums.DownloadStatus
import com.prinonia.businessapp.statement.domain.enums.StatementType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadHistoryResponse(
    @Json(name = "totalRequestCount") val totalRequest: Int,
    @Json(name = "remainingRequestCount") val remainingRequest: Int,
    @Json(name = "requestInProgress") val requestInProgress: Boolean,
    @Json(name = "metadataVersion") val versionCode: Int,
    @Json(name = "pageToken") val pageToken: String?,
    @Json(name = "statements") val statements: List<Statement>,
) {
    /**
     * One history entry. All seven properties are required and non-null, and the status and type
     * strings map to enums.
     */
    @JsonClass(generateAdapter = true)
    data class Statement(
        @Json(name = "id") val id: String,
        @Json(name = "dateRange") val dateRange: String,
        @Json(name = "requestTime") val requestTime: String,
        @Json(name = "contentUrl") val contentUrl: String,
        @Json(name = "status")
        val downloadStatus: DownloadStatus,
        @Json(name = "type")
        val statementType: StatementType,
        @Json(name = "remarks") val remarks: String
    )
}
