/*
 * A sealed set of registration destinations, each holding its route string under the
 * account-registration/ prefix.
 */
package accountregistration

sealed class AccountRegistrationRoute(val route: String) {
    /**
     * Differs from the NavHost's graph route only by its trailing slash.
     */
    data object Root : AccountRegistrationRoute("account-registration/")
    data object Home : AccountRegistrationRoute("account-registration/home")
    data object Dashboard : AccountRegistrationRoute("account-registration/dashboard")
    data object KycService : AccountRegistrationRoute("account-registration/kyc-service")
    data object RegistrationType : AccountRegistrationRoute("account-registration/registration-type")
}
