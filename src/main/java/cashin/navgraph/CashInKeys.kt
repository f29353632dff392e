/*
 * Holds the string keys under which cash-in screens store and read values such as the wallet,
 * amount, commission, balances, encrypted PIN with its nonce, cash-in type and geofence.
 */
package cashin.navgraph

internal object CashInKeys {
    internal const val KEY_NAME = "name"
    internal const val KEY_WALLET = "wallet"
    internal const val KEY_AMOUNT = "amount"
    internal const val KEY_COMMISSION = "commission"
    internal const val KEY_AVAILABLE_BALANCE = "available_balance"
    internal const val KEY_NEW_BALANCE = "new_balance"
    internal const val KEY_ENCRYPTED_PIN = "encrypted_pin"
    internal const val KEY_PIN_NONCE = "pin_nonce"
    internal const val KEY_CASH_IN = "cash_in"
    internal const val KEY_CASH_IN_TYPE = "cash_in_type"
    internal const val KEY_GEOFENCE = "geofence"
}
