package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Keys of a secure session as the init call returns them: AES key, PIN nonce, RSA public key. */
@Parcelize
data class SessionInfo(
    val aesKey: String?,
    val pinNonce: String?,
    val rsaPublicKey: String?,
    val updateTime: String?
) : Parcelable
