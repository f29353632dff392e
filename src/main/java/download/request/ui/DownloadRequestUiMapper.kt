package download.request.ui

import android.content.Context
import app.common.formatTimestamp
import app.common.parseDate
import app.common.reformatDateString
import app.config.R
import app.di.core.InjectionTarget
import app.di.qualifiers.ApplicationContext
import app.statement2.DownloadMetadata
import dy.DetailedDownloadRequestUiModel
import dy.DownloadRequestUiModel
import app.models.Duration
import dy.SummaryDownloadRequestUiModel
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.domain.enums.StatementType
import com.prinonia.businessapp.statement.ui.download.request.models.DurationType
import java.util.Calendar
import java.util.Date

class DownloadRequestUiMapper @InjectionTarget constructor(
  @ApplicationContext val context: Context,
) {
  /**
   * today and yesterday are fixed when the mapper is built, so a long-lived instance keeps using
   * that day. Setting the day to one less relies on lenient Calendar rollover, so 1 March gives
   * the last day of February.
   */
  private val today = Calendar.getInstance()
  private val yesterday = Calendar.getInstance().apply {
    set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 1)
  }.time

  /**
   * Both inputs must be ddMMyyyy strings. Each is shortened to ddMMyy between the localized from
   * and to labels.
   */
  private fun formatDateRange(startDate: String, endDate: String): String {
    return "${context.getString(R.string.date_range_from)} ${
      reformatDateString(
        startDate,
        DateFormat.ddMMyyyy,
        DateFormat.ddMMyy
      )
    } ${context.getString(R.string.date_range_to)} ${
      reformatDateString(
        endDate,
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
    // Every type other than DETAILED_STATEMENT falls through to the summary model.
    return when (statementType) {
      // Detailed options are computed from the current time and end yesterday. A custom option,
      // starting and ending on yesterday, is appended last.
      StatementType.DETAILED_STATEMENT -> DetailedDownloadRequestUiModel(
        iconId = R.drawable.ic_detailed_statement,
        title = context.getString(R.string.detailed_statement_title),
        subtitle = context.getString(
          R.string.detailed_statement_subtitle,
          metadata.detail.maxSelectionRangeInMonths.toString()
        ),
        requestAvailable = context.getString(R.string.available_requests, availableRequest.toString()),
        durationOptions = metadata.detail.durations.map { duration ->
          val todayCal = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -1) // Subtract 1 day from today
          }
          // endDate must be read before the add below mutates todayCal. getTime returns a new
          // Date, so endDate stays yesterday.
          val endDate = todayCal.time // This will be one day before today
          // Example: a 7 DAY option on 10 Jan gives 2 Jan to 9 Jan. Any other unit gives a
          // single-day range ending yesterday.
          val startDate: Date = when (duration.unit) {
            com.prinonia.businessapp.statement.domain.enums.DurationUnit.DAY ->
              todayCal.apply { add(Calendar.DAY_OF_MONTH, -duration.value) }.time

            com.prinonia.businessapp.statement.domain.enums.DurationUnit.MONTH ->
              todayCal.apply { add(Calendar.MONTH, -duration.value) }.time

            else -> todayCal.time
          }
          Duration(
            type = DurationType.NORMAL,
            label = duration.label,
            dateRange = formatDateRange(
              formatTimestamp(startDate.time, DateFormat.ddMMyyyy),
              formatTimestamp(endDate.time, DateFormat.ddMMyyyy)
            ),
            startDate = startDate,
            endDate = endDate,
          )
        } + Duration(
          type = DurationType.CUSTOM,
          label = context.getString(R.string.custom_duration_label),
          dateRange = context.getString(
            R.string.custom_duration_date_range,
            metadata.detail.maxSelectionRangeInMonths.toString()
          ),
          startDate = yesterday,
          endDate = yesterday
        ),
        maxSelectionRangeInMonths = metadata.detail.maxSelectionRangeInMonths,
        maxAllowedRangeInMonths = metadata.detail.maxAllowedRangeInMonths
      )

      else -> SummaryDownloadRequestUiModel(
        iconId = R.drawable.ic_summary_statement,
        title = context.getString(R.string.summary_statement_title),
        subtitle = context.getString(R.string.summary_statement_subtitle),
        requestAvailable = context.getString(R.string.available_requests, availableRequest.toString()),
        durationOptions = metadata.summary.durations.map { duration ->
          Duration(
            type = DurationType.NORMAL,
            label = duration.label,
            dateRange = formatDateRange(duration.dateFrom, duration.dateTo),
            startDate = parseDate(duration.dateFrom, DateFormat.ddMMyyyy),
            endDate = parseDate(duration.dateTo, DateFormat.ddMMyyyy),
          )
        }
      )
    }
  }
}
