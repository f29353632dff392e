/*
 * Encrypts a PIN in steps that must run in order: verifyPin stores the Pin model, makes a fresh
 * salt and IV, derives an AES key and sets up AES-CBC and RSA ciphers. verifyDigit then
 * AES-encrypts a digit into encryptedDigit. getPinState finishes the AES cipher, packs
 * iv::salt::ciphertext as Base64 and RSA-encrypts that with the model's public key. It returns a
 * copy of the model that carries the result. resetPin runs verifyPin again with the stored model,
 * which gives a new salt, IV and cipher.
 */
package repository

import api.session.PinApi
import app.location3.AesCipherUtil
import app.location3.PinEncryptor
import app.model.Pin
import app.result.Result
import app.common.encodeBase64
import app.common.encodeHex2
import app.util5.ErrorWrapper
import javax.crypto.Cipher
import java.security.SecureRandom
import javax.crypto.spec.IvParameterSpec

class PinRepositoryImpl(
    private val aesService: AesCipherUtil,
    private val rsaService: PinEncryptor,
    private val errorMapper: ErrorWrapper
) : PinApi {

    /**
     * Only verifyPin sets these fields, and reading them before that throws, so every public
     * method checks initialized first.
     */
    private lateinit var salt: String
    private lateinit var random: String
    private lateinit var iv: String
    private lateinit var aesCipher: Cipher
    private lateinit var rsaCipher: Cipher
    private lateinit var pinModel: Pin
    /**
     * Output of the latest verifyDigit. While it is null no digit is pending, and getPinState
     * fails.
     */
    private var encryptedDigit: ByteArray? = null
    private var initialized = false
    private val secureRandom = SecureRandom()

    /**
     * Picks 16 characters from 62 ASCII letters and digits, so random.toByteArray() gives 16
     * bytes, the length AES-CBC needs for its IV.
     */
    private fun generateRandomString(): String {
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        return (1..16)
            .map { chars[secureRandom.nextInt(chars.length)] }
            .joinToString("")
    }

    override suspend fun getPinState(): Result<Pin> {
        return try {
            when {
                // The initialization check comes first, so an unset aesCipher or pinModel is never
                // read.
                initialized.not() -> throw RuntimeException("Pin Encryption not initialized!")
                encryptedDigit == null -> throw RuntimeException("Digit Encryption failed!")
            }

            val value = aesService.finishCipher(encryptedDigit!!, aesCipher)
            // iv::salt::ciphertext, Base64-encoded, then RSA-encrypted with the pin model's public key
            val encryptedPin: String =
                "$iv::$salt::${value.encodeBase64()}".toByteArray().encodeBase64()
            val pin = rsaService.encryptPin(encryptedPin, pinModel.rsaPublicKey, rsaCipher)

            Result.Success(pinModel.copy(encryptedPin = pin))
        } catch (exception: Throwable) {
            Result.Failure(errorMapper.toFailure(exception))
        } finally {
            // The field is cleared even when the call fails, so each getPinState needs a new
            // verifyDigit before it.
            encryptedDigit = null
        }
    }

    override suspend fun verifyDigit(digit: String): Result<Boolean> {
        return try {
            if (initialized.not()) {
                throw RuntimeException("Pin Encryption not initialized!")
            }
            // Replaces any earlier pending value in the field; the cipher set up by verifyPin is
            // reused.
            val encryptedDigit = aesService.encryptPinDigit(digit, aesCipher)
            this.encryptedDigit = encryptedDigit
            Result.Success(true)
        } catch (exception: Throwable) {
            Result.Failure(errorMapper.toFailure(exception))
        }
    }

    override suspend fun resetPin() {
        // Does nothing before the first verifyPin, and the Result of verifyPin is dropped.
        if (initialized) {
            verifyPin(pinModel)
        }
    }

    override suspend fun verifyPin(pin: Pin): Result<Boolean> {
        return try {
            pinModel = pin
            salt = generateRandomString().encodeHex2()
            random = generateRandomString()
            iv = random.encodeHex2()
            // The same salt string goes into getPinState's output next to the ciphertext.
            val secretKey = aesService.deriveAesKey(salt, pinModel.aesKey)
            // The cipher's IV is the raw random bytes, while the iv field holds its encodeHex2
            // form, which is what gets written out.
            val ivParameterSpec = IvParameterSpec(random.toByteArray())
            aesCipher = Cipher.getInstance("AES/CBC/PKCS5PADDING").apply {
                init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
            }
            rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // Drops any digit encrypted under the old cipher so it is never finished with the new
            // one.
            encryptedDigit = null
            initialized = true
            Result.Success(initialized)
        } catch (exception: Exception) {
            Result.Failure(errorMapper.toFailure(exception))
        }
    }

}
