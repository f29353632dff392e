/*
 * Shared constants for account registration; DEFAULT_ROUTE is the screen name resolveRoute returns
 * for unmapped routes.
 */
package accountregistration2

object RegistrationConstants {
    const val DEFAULT_ROUTE = "account-registration"
    const val SERVICE_TYPE_KEY = "serviceType"
    const val MAX_LENGTH = 20
    const val SELECTED_ID_KEY = "selectedId"
    const val COUNTRY_CODE_BD = "+88"
    const val ENV_PROD = "prod"
    const val DEFAULT_INDEX = 0
}
