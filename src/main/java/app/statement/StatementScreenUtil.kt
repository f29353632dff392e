/*
 * Maps a statement download route to a screen name, returning StatementDownload, the same text as
 * StatementConstants.statementDownloadRoute, for any other route.
 */
package app.statement

import statement.download.navgraph.StatementRoutes

object StatementScreenUtil {

    private val screenNames = mapOf(
        StatementRoutes.History.route() to "DownloadHistoryScreen",
        StatementRoutes.Request.route() to "DownloadRequestScreen",
        StatementRoutes.Success.route() to "DownloadSuccessScreen"
    )

    fun getScreenName(route: String): String = screenNames[route] ?: "StatementDownload"

}
