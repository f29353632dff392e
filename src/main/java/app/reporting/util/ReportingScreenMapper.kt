/*
 * Turns a navigation route path into a screen name for the STR and SAR flows, returning the
 * generic reporting key for any path it does not know.
 */
package app.reporting.util

import app.str.navigation.StrRoute
import reporting.sar.nav.SarRoute

object ReportingScreenMapper {
    /**
     * Keys are query-free route paths, so callers must strip any query first; if two routes shared
     * a path, mapOf would keep the later entry.
     */
    private val routeTitles = mapOf(
        // STR Routes
        StrRoute.ReportStatusRoute.pathWithoutQuery to "StrStatusScreen",
        StrRoute.HomeRoute.pathWithoutQuery to "StrHomeScreen",
        StrRoute.SubmitReportRoute.pathWithoutQuery to "StrSubmissionScreen",
        StrRoute.SubmissionSuccessRoute.pathWithoutQuery to "StrSubmissionSuccessScreen",
        StrRoute.ZalviViaRoute.pathWithoutQuery to "StrZalviViaScreen",
        StrRoute.AlreadySubmittedRoute.pathWithoutQuery to "StrSubmittedScreen",

        // SAR Routes
        SarRoute.HomeRoute.pathWithoutQuery to "SarHomeScreen",
        SarRoute.SubmitReportRoute.pathWithoutQuery to "SarSubmissionScreen",
        SarRoute.SubmissionSuccessRoute.pathWithoutQuery to "SarSubmissionSuccessScreen",
        SarRoute.ZalviViaRoute.pathWithoutQuery to "SarZalviViaScreen",
    )

    fun getTitleForRoute(route: String): String {
        // For example, the SAR home path gives "SarHomeScreen", while an unlisted path gives
        // "reporting".
        return routeTitles[route] ?: ReportingArgKeys.REPORTING_KEY
    }
}
