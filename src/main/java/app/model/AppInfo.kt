package app.model

/**
 * Basic information about the app: its id, version, package, base URL and flavour.
 */
data class AppInfo(
    val appId: String,
    val version: String,
    val packageName: String,
    val baseUrl: String,
    val flavour: String,
)
