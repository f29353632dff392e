/*
 * Compile-time string constants naming arguments such as organization, customer, branch, product,
 * charge, session and PIN values, plus a geofence name and an integer version.
 */
package microfinance.shared

object NavArgs {
    const val version = 0
    const val organizationArg = "organization"
    const val customerArg = "customer"
    const val branchArg = "branch"
    const val productIdArg = "productId"
    const val availableBalanceArg = "availableBalance"
    const val chargeArg = "charge"
    const val sessionIdArg = "sessionId"
    const val pinNonceArg = "pinNonce"
    const val encryptedPinArg = "encryptedPin"
    const val geofenceArg = "geofence"
}
