/*
 * String keys naming each piece of transfer state: user, balance, entered amount, geofence, PIN
 * nonce, encrypted PIN and transfer result.
 */
package kj

object ZenneBexStateKeys {
    const val USER_KEY = "USER"
    const val BALANCE_KEY = "BALANCE"
    const val INPUT_AMOUNT_KEY = "INPUT_AMOUNT"
    const val GEO_FENCE_KEY = "GEO_FENCE"
    const val PIN_NONCE_KEY = "PIN_NONCE"
    const val ENCRYPTED_PIN_KEY = "ENCRYPTED_PIN"
    const val B2B_TRANSFER_RESULT_KEY = "B2B_TRANSFER_RESULT"
}
