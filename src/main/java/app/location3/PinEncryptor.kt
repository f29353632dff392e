/*
 * Encrypts an already AES-encrypted PIN string with an RSA public key and returns Base64 text.
 * parsePublicKey strips the PEM header, footer and whitespace, decodes the body as X.509 key data
 * and builds an RSA key. encryptPin then initialises the caller-supplied cipher with that key for
 * encryption, so the transformation and padding are chosen by the caller.
 */
package app.location3

import app.common.decodeBase64
import app.common.encodeBase64
import javax.inject.Inject
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class PinEncryptor @Inject constructor() {

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun parsePublicKey(publicKeyStr: String): PublicKey {
        val publicKeyPEM = publicKeyStr
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s".toRegex(), "")
        val decoded = publicKeyPEM.decodeBase64()
        val keySpec = X509EncodedKeySpec(decoded)
        val keyFactory = KeyFactory.getInstance("RSA")
        // Throws InvalidKeySpecException if the decoded bytes are not a valid RSA public key.
        return keyFactory.generatePublic(keySpec)
    }

    @Throws(Exception::class)
    fun encryptPin(
        aesEncryptedPin: String,
        rsaPublicKey: String,
        cipher: Cipher
    ): String {
        val publicKey = parsePublicKey(rsaPublicKey)

        // init resets any earlier state of the passed cipher, so one instance can be reused across
        // calls.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // doFinal encrypts the UTF-8 bytes in a single operation, so the input must fit one RSA
        // block for the chosen padding.
        val encryptedData = cipher.doFinal(aesEncryptedPin.toByteArray())
        return encryptedData.encodeBase64()

    }
}
