/*
 * Models the dashboard summary payload as three nested levels: a page of monthly entries, each
 * holding per-category counts of failed, pending and successful items. The @Json names map JSON
 * keys to properties, so the JSON key "data" fills summaries and the key "summary" fills data.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryResponse(
    @Json(name = "data")
    val summaries: List<Summary>,
    @Json(name = "pageToken")
    val pageToken: String?,
    @Json(name = "updateTime")
    val updateTime: String
) {
    @JsonClass(generateAdapter = true)
    data class Summary(
        @Json(name = "month")
        val month: String,
        @Json(name = "summary")
        val data: List<Data>,
        @Json(name = "year")
        val year: String
    ) {
        @JsonClass(generateAdapter = true)
        data class Data(
            @Json(name = "displayName")
            val displayName: String,
            @Json(name = "displayOrder")
            val displayOrder: Int,
            @Json(name = "failed")
            val failed: Int,
            @Json(name = "id")
            val id: String,
            @Json(name = "pending")
            val pending: Int,
            @Json(name = "success")
            val success: Int
        )
    }
}
