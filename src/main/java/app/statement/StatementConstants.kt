/*
 * Collects the string keys, labels, route names and limits that the statement screens share, so
 * each caller uses the same text and numbers.
 */
package app.statement

/**
 * Constants for statement-related features.
 */
object StatementConstants {

    const val searchKey = "search"

    const val filterKey = "filter"

    const val filterSummaryKey = "filterSummary"

    const val totalTransactionLabel = "Total Transaction"

    const val commissionLabel = "Commission"

    /**
     * Matches, from the start of the input, zero to eleven word characters: letters, digits or
     * underscore.
     */
    const val searchQueryPattern = "^[\\w]{0,11}"

    const val minSearchLength = 2

    /** Preference key for the trx history tooltip. */
    const val trxHistoryTooltipPref = "pref.trx_history_tooltip"

    /** Preference key for the daily trx summary tooltip. */
    const val trxDailySummaryTooltipPref = "pref.trx_daily_summary_tooltip"

    /** Preference key for the monthly trx summary tooltip. */
    const val trxMonthlySummaryTooltipPref = "pref.trx_monthly_summary_tooltip"

    const val statementDownloadRoute = "StatementDownload"

    const val pageSize = 10

    const val selectedDurationKey = "selectedDuration"

    const val statementTypeKey = "statementType"

    /**
     * Nested so these keys keep their own snake_case values apart from the outer ones:
     * DownloadKeys.statementTypeKey is statement_type while the outer statementTypeKey is
     * statementType.
     */
    object DownloadKeys {
        const val transactionDetailsRoute = "transaction-details"

        const val transactionActionKey = "transaction_action"

        const val statementTypeKey = "statement_type"

        const val remainingStatementRequestKey = "remaining_statement_request"

        const val selectedTypeMetadataKey = "selected_type_metadata"

        const val downloadRequestDateRangeKey = "download_request_date_range"

        const val downloadRequestTimeKey = "download_request_time"
    }
}
