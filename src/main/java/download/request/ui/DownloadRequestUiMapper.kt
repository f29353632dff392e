/*
 * Turns download metadata into the model shown on the request screen, choosing a detailed or
 * summary variant by statement type. Detailed durations are computed as offsets back from
 * yesterday and end with a custom option, while summary durations arrive as fixed date strings.
 * Both paths label each range with formatDateRange, which wraps two ddMMyyyy strings in localized
 * from and to words and shortens them to ddMMyy.
 */
package download.request.ui

import android.content.Context
import app.common.formatTimestamp
import app.common.parseDate
import app.common.reformatDateString
import com.prinonia.businessapp.R
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.statement2.DownloadMetadata
import dy.DetailedDownloadRequestUiModel
import dy.DownloadRequestUiModel
import dy.Duration
import dy.SummaryDownloadRequestUiModel
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.domain.enums.StatementType
import com.prinonia.businessapp.statement.ui.download.request.models.DurationType
import java.util.Calendar
import java.util.Date

class DownloadRequestUiMapper @Inject constructor(
  @ApplicationContext val context: Context,
) {
  /**
   * Both values are fixed when the mapper is created and only feed the custom option's default
   * dates.
   */
  private val today = Calendar.getInstance()
  /**
   * Setting the day to one less relies on the calendar's lenient rollover: on 1 March the day
   * becomes 0, which resolves to the last day of February, and the time of day stays as read.
   */
  private val yesterday = Calendar.getInstance().apply {
    set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 1)
  }.time

  private fun formatDateRange(startDate: String, endDate: String): String {
    return "${context.getString(R.string.date_range_from)} ${
      startDate.reformatDateString(
        DateFormat.ddMMyyyy,
        DateFormat.ddMMyy
      )
    } ${context.getString(R.string.date_range_to)} ${
      endDate.reformatDateString(
        DateFormat.ddMMyyyy,
        DateFormat.ddMMyy
      )
    }"
  }

  fun map(
    metadata: DownloadMetadata,
    statementType: StatementType,
    availableRequest: Int,
  ): DownloadRequestUiModel {
    // Only DETAILED_STATEMENT gets the detailed model; any other type takes the summary branch,
    // which parses its ddMMyyyy strings into dates and adds no custom option.
    return when (statementType) {
      StatementType.DETAILED_STATEMENT -> DetailedDownloadRequestUiModel(
        icon = R.drawable.ic_detailed_statement,
        title = context.getString(R.string.detailed_statement_title),
        subTitle = context.getString(
          R.string.detailed_statement_subtitle,
          metadata.detail.maxSelectionRangeInMonths.toString()
        ),
        requestAvailable = context.getString(R.string.available_requests, availableRequest.toString()),
        durations = metadata.detail.durations.map { duration ->
          val todayCal = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -1) // Subtract 1 day from today
          }
          val endDate = todayCal.time // This will be one day before today
          // The start reuses the same calendar after endDate has been copied out, so it moves
          // further back without changing the end. For example, on 15 June a MONTH value of 3
          // gives 14 March to 14 June, and an unknown unit makes start equal end.
          val startDate: Date = when (duration.unit) {
            com.prinonia.businessapp.statement.domain.enums.DurationUnit.DAY ->
              todayCal.apply { add(Calendar.DAY_OF_MONTH, -duration.value) }.time

            com.prinonia.businessapp.statement.domain.enums.DurationUnit.MONTH ->
              todayCal.apply { add(Calendar.MONTH, -duration.value) }.time

            else -> todayCal.time
          }
          // Timestamps are formatted to ddMMyyyy only so that formatDateRange can reformat them.
          // After the mapped list, one CUSTOM entry is appended, with yesterday as the default for
          // both ends.
          Duration(
            type = DurationType.NORMAL,
            title = duration.label,
            subtitle = formatDateRange(
              startDate.time.formatTimestamp(DateFormat.ddMMyyyy),
              endDate.time.formatTimestamp(DateFormat.ddMMyyyy)
            ),
            dateFrom = startDate,
            dateTo = endDate,
          )
        } + Duration(
          type = DurationType.CUSTOM,
          title = context.getString(R.string.custom_duration_label),
          subtitle = context.getString(
            R.string.custom_duration_date_range,
            metadata.detail.maxSelectionRangeInMonths.toString()
          ),
          dateFrom = yesterday,
          dateTo = yesterday
        ),
        maxSelectionRange = metadata.detail.maxSelectionRangeInMonths,
        maxAllowedRange = metadata.detail.maxAllowedRangeInMonths
      )

      else -> SummaryDownloadRequestUiModel(
        icon = R.drawable.ic_summary_statement,
        title = context.getString(R.string.summary_statement_title),
        subTitle = context.getString(R.string.summary_statement_subtitle),
        requestAvailable = context.getString(R.string.available_requests, availableRequest.toString()),
        durations = metadata.summary.durations.map { duration ->
          Duration(
            type = DurationType.NORMAL,
            title = duration.label,
            subtitle = formatDateRange(duration.dateFrom, duration.dateTo),
            dateFrom = duration.dateFrom.parseDate(DateFormat.ddMMyyyy),
            dateTo = duration.dateTo.parseDate(DateFormat.ddMMyyyy),
          )
        }
      )
    }
  }
}
