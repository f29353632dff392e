package app.reporting.util

import app.str.navigation.StrRoute
import reporting.sar.nav.SarRoute

object ReportingScreenMapper {
    /**
     * Keys are paths without query, so a route passed with its query string attached finds no
     * title. With a duplicate key, the later entry wins.
     */
    private val routeTitles = mapOf(
        // STR Routes
        StrRoute.ReportStatusRoute.getPathWithoutQuery() to "StrStatusScreen",
        StrRoute.HomeRoute.getPathWithoutQuery() to "StrHomeScreen",
        StrRoute.SubmitReportRoute.getPathWithoutQuery() to "StrSubmissionScreen",
        StrRoute.SubmissionSuccessRoute.getPathWithoutQuery() to "StrSubmissionSuccessScreen",
        StrRoute.ZalviViaRoute.getPathWithoutQuery() to "StrZalviViaScreen",
        StrRoute.AlreadySubmittedRoute.getPathWithoutQuery() to "StrSubmittedScreen",

        // SAR Routes
        SarRoute.HomeRoute.getPathWithoutQuery() to "SarHomeScreen",
        SarRoute.SubmitReportRoute.getPathWithoutQuery() to "SarSubmissionScreen",
        SarRoute.SubmissionSuccessRoute.getPathWithoutQuery() to "SarSubmissionSuccessScreen",
        SarRoute.ZalviViaRoute.getPathWithoutQuery() to "SarZalviViaScreen",
    )

    fun getTitleForRoute(route: String): String {
        // An unknown route yields "reporting" instead of failing.
        return routeTitles[route] ?: ReportingArgKeys.REPORTING_KEY
    }
}
