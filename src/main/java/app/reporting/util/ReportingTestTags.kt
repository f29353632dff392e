/*
 * Tag strings kept in one object so UI code and tests use identical values.
 */
package app.reporting.util

object ReportingTestTags {
    const val TAG_PROCEED_BUTTON = "tag_proceed_button"
    const val TAG_DIVIDER = "tag_divider"
    const val TAG_ALLEGATION_TYPE = "tag_allegation_type"
    const val TAG_ACTIVITY_SELECTION_ROW = "tag_activity_selection_row"
    const val TAG_ERROR_VIEW = "tag_error_view"
}
