/*
 * Compile-time constants for reporting screens: size, count and timing limits, icon descriptions,
 * flow keys and argument names; REPORTING_KEY also serves as the fallback screen name in
 * ReportingScreenMapper.
 */
package app.reporting.util

object ReportingArgKeys {
    const val MAX_LIST_HEIGHT = 800
    const val DEFAULT_PAGE_SIZE = 20
    const val MAX_RETRY_COUNT = 5
    const val MAX_ITEMS = 100
    const val ANIMATION_DURATION = 250
    const val ICON_SIZE = 11

    const val DROP_DOWN_ICON_DESC = "drop down icon"
    const val LOADING_ERROR_IMAGE_DESC = "loading error image"

    const val STR_KEY = "str"
    const val SAR_KEY = "sar"
    const val REPORTING_KEY = "reporting"

    const val SELECTED_ALLEGATION_KEY = "selectedAllegation"
    const val TRANSACTION_ID_KEY = "transactionId"
    const val TRANSACTION_DATE_KEY = "transactionDate"
    const val TRANSACTION_TYPE_KEY = "transactionType"
    const val REFERENCE_ID_KEY = "referenceId"

    const val MAX_SELECTION_COUNT = 5
}
