package app.model

import com.prinonia.businessapp.core.domain.entities.Locale

/** Domain model for app settings. */
data class AppSettings(
    val agentStatus: Boolean = false,
    val language: Locale = Locale.BANGLA,
    val deviceId: String = "",
    val enableGeofence: Boolean = false,
    val enableDelink: Boolean = false,
    val enabledFeatureRoutes: List<String> = emptyList(),
)
