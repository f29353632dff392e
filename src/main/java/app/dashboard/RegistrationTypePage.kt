package app.dashboard

/**
 * Object holds the registration type page resources.
 */
data class RegistrationTypePage(val listHeaderLabel: String)
