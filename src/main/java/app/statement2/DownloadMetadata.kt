/*
 * Plain immutable data describing statement download options: Detail holds month-based range
 * limits and preset durations, and Summary holds labelled preset date ranges.
 */
package app.statement2

import com.prinonia.businessapp.statement.domain.enums.DurationUnit

data class DownloadMetadata(
    val detail: Detail,
    val summary: Summary
) {
    data class Detail(
        val maxAllowedRangeInMonths: Int,
        val maxSelectionRangeInMonths: Int,
        val durations: List<DetailsDuration>
    ) {
        /**
         * A preset span expressed as a count of the given unit, such as value 3 with a month unit.
         */
        data class DetailsDuration(
            val label: String,
            val unit: DurationUnit,
            val value: Int
        )
    }

    data class Summary(
        val durations: List<SummaryDuration>
    ) {
        /**
         * A preset range whose bounds are kept as strings.
         */
        data class SummaryDuration(
            val label: String,
            val dateFrom: String,
            val dateTo: String
        )
    }
}
