package statement.download.navgraph

/**
 * The statement download graph and its three destinations (history, request, success).
 */
sealed class StatementRoutes(private val route: String) {
    /**
     * Graph names the nested graph itself; the other three are its destinations.
     */
    object Graph : StatementRoutes("statement_download")
    object History : StatementRoutes("statement_download/history")
    object Request : StatementRoutes("statement_download/request")
    object Success : StatementRoutes("statement_download/success")

    /**
     * Every destination starts with the graph's prefix.
     */
    fun route(): String = route
}
