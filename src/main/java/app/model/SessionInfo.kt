package app.model

/** Keys of a secure session as the init call returns them: AES key, PIN nonce, RSA public key. */
data class SessionInfo(
    val aesKey: String?,
    val pinNonce: String?,
    val rsaPublicKey: String?,
    val updateTime: String?
)
