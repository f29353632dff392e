/*
 * Describes the statement download metadata read from the server: a detail part with two month
 * limits and a list of selectable duration items, and a summary part with labelled date ranges.
 * Every property is non-null, so the Moshi adapters reject any missing key or null value.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.prinonia.businessapp.statement.domain.enums.DurationUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadMetadataResponse(
    @Json(name = "detail") val detail: Detail,
    @Json(name = "summary") val summary: Summary
) {
    @JsonClass(generateAdapter = true)
    data class Detail(

        @Json(name = "maxAllowedRangeInMonths") val maxAllowedRangeInMonths: Int,

        @Json(name = "maxSelectionRangeInMonths") val maxSelectionRangeInMonths: Int,

        @Json(name = "items") val durationItems: List<DetailItem>
    ) {
        /**
         * Label holds several localized texts, while unit and value together give the length of
         * this option.
         */
        @JsonClass(generateAdapter = true)
        data class DetailItem(

            @Json(name = "label") val label: List<LocalizedResponse>,

            @Json(name = "unit") val unit: DurationUnit,

            @Json(name = "value") val value: Int
        )
    }

    @JsonClass(generateAdapter = true)
    data class Summary(

        @Json(name = "items") val durationItems: List<SummaryItem>
    ) {

        /**
         * The dates stay raw strings, because this class does no parsing or format check.
         */
        @JsonClass(generateAdapter = true)
        data class SummaryItem(

            @Json(name = "label") val label: List<LocalizedResponse>,

            @Json(name = "dateFrom") val dateFrom: String,

            @Json(name = "dateTo") val dateTo: String
        )
    }
}
