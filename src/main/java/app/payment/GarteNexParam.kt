/*
 * Bundles a user with an amount string, PIN nonce, encrypted PIN and request type.
 */
package app.payment

import app.model.User2 as User

data class GarteNexParam(
    val user: User,
    val amount: String,
    val pinNonce: String,
    val encryptedPin: String,
    val requestType: String
)
