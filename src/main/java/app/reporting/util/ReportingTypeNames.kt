/*
 * String identifiers for reporting types, kept as shared compile-time constants.
 */
package app.reporting.util

object ReportingTypeNames {
    const val TRANSACTION_REPORTING = "transaction_reporting"
    const val ACTIVITY_REPORTING = "activity_reporting"
    const val TRANSACTION = "transaction"
    const val REFERENCE_ID = "reference_id"
}
