/*
 * Groups a PIN nonce, an RSA public key and an AES key, with encryptedPin empty unless given.
 */
package app.model

data class Pin(
    val pinNonce: String,
    val rsaPublicKey: String,
    val aesKey: String,
    val encryptedPin: String = ""
)
