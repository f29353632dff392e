package app.statement

import statement.download.navgraph.StatementRoutes

object StatementScreenUtil {

    private val screenNames = mapOf(
        StatementRoutes.DownloadHistory.route to "DownloadHistoryScreen",
        StatementRoutes.DownloadRequest.route to "DownloadRequestScreen",
        StatementRoutes.DownloadSuccess.route to "DownloadSuccessScreen"
    )

    /**
     * Unmapped routes fall back to the same string as StatementConstants.statementDownloadRoute.
     */
    fun getScreenName(route: String): String = screenNames[route] ?: "StatementDownload"

}
