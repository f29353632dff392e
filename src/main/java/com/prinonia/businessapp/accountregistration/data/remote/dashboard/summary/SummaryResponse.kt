/*
 * Models the summary response: a list under the summaries key whose entries may be null, each
 * entry a named, ordered row with a commission amount and success, pending, failed and total
 * counts.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryResponse(
    @Json(name = "summaries")
    val summaryDataList: List<Data?>
) {
    /**
     * All eight fields are non-null, so a row lacking any one of them fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id")
        val id: String,

        @Json(name = "displayName")
        val displayName: String,

        @Json(name = "displayOrder")
        val displayOrder: Int,

        @Json(name = "commissionAmount")
        val commissionAmount: Double,

        @Json(name = "success")
        val success: Int,

        @Json(name = "pending")
        val pending: Int,

        @Json(name = "failed")
        val failed: Int,

        @Json(name = "total")
        val total: Int
    )
}
