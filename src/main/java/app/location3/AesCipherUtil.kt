/*
 * Streams PIN digits through a Cipher that the caller creates and initializes, and derives the AES
 * key used with it. Call encryptPinDigit for each digit first, then finishCipher once to flush the
 * cipher. deriveAesKey runs PBKDF2 with HMAC-SHA1 over a hex-encoded salt and returns a 128-bit
 * key.
 */
package app.location3

import app.common.decodeHex2
import javax.inject.Inject
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AesCipherUtil @Inject constructor() {
    @Throws(IllegalArgumentException::class, UnsupportedEncodingException::class)
    fun encryptPinDigit(pinDigit: String, cipher: Cipher): ByteArray {
        // Block ciphers may keep back a partial block here and release it only in finishCipher.
        return cipher.update(pinDigit.toByteArray(Charsets.UTF_8))
    }

    @Throws(IllegalBlockSizeException::class, BadPaddingException::class)
    fun finishCipher(encryptedCipherBytes: ByteArray, cipher: Cipher): ByteArray {
        // Processes the given bytes together with any buffered input, then applies the final
        // padding.
        return cipher.doFinal(encryptedCipherBytes)
    }

    fun deriveAesKey(salt: String, aesKey: String): SecretKey {
        return try {
            val factory: SecretKeyFactory =
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val spec = PBEKeySpec(
                aesKey.toCharArray(),
                salt.decodeHex2(),
                1000,
                128
            )
            val tmp = factory.generateSecret(spec)
            // The raw PBKDF2 output is wrapped again so that the key reports AES as its algorithm.
            val key: SecretKey = SecretKeySpec(tmp.encoded, "AES")
            key
        } catch (e: NoSuchAlgorithmException) {
            // Both checked exceptions become unchecked, so callers do not have to declare them.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw RuntimeException(e)
        }
    }
}
