/*
 * Maps remittance route strings to screen names, returning a fixed default name for any route it
 * does not know.
 */
package remittance

object RemittanceScreenRouter {

    private val screenByRoute = mapOf(
        "remittance/home" to "RemittanceHomeScreen",
        "remittance/acknowledgement" to "RemittanceAcknowledgementScreen",
        "remittance/customer-input" to "RemittanceCustomerInputScreen",
        "remittance/amount-input" to "RemittanceAmountScreen",
        "remittance/pin-input" to "RemittancePinScreen",
        "remittance/tap-and-hold" to "RemittanceSelneNixScreen",
        "remittance/success" to "RemittanceSubmitSuccessScreen",
        "remittance/fail" to "RemittanceSubmitFailScreen",
        "remittance/customer-verification-failed" to "RemittanceCustomerVerificationFailedScreen",
        "remittance/available_partners/partners" to "RemittanceCountryWisePartnerScreen"
    )

    /**
     * Lookup is an exact string match: "remittance/fail" gives "RemittanceSubmitFailScreen", while
     * "remittance/fail/" or an empty string falls back to "Remittance".
     */
    fun screenForRoute(route: String): String = screenByRoute[route] ?: "Remittance"

}
