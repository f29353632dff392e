package app.home.navgraph

/** The routes of the home graph (`homeGraph`): the dashboard and the agent's QR code. */
sealed class HomeRoute(val route: String) {
    data object Graph : HomeRoute("home/")
    data object Home : HomeRoute("home/dashboard")
    data object QrCode : HomeRoute("home/qr-code")
    data object Tab : HomeRoute("home/")
}
