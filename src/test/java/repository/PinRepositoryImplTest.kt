package repository

import android.util.Base64
import app.location3.AesCipherUtil
import app.location3.PinEncryptor
import app.model.Pin
import app.result.Result
import app.util5.ErrorWrapper
import kotlinx.coroutines.runBlocking
import org.apache.commons.codec.binary.Hex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** The PIN's encryption state: keys from pre-init, digits one by one, the token the money calls carry. */
@RunWith(RobolectricTestRunner::class)
class PinRepositoryImplTest {
    /**
     * A 2048-bit RSA key allows at most 245 bytes of PKCS#1 plaintext (256 - 11), so the inner
     * "iv::salt::ct" string must fit that.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    private val pin = Pin(
        pinNonce = "nonce-1",
        rsaPublicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP),
        aesKey = "session-aes-key",
    )
    /**
     * JUnit makes a new test instance for each test, so every test starts with an uninitialised
     * repository.
     */
    private val repository = PinRepositoryImpl(AesCipherUtil(), PinEncryptor(), ErrorWrapper())

    private fun failureOf(result: Result<*>) = (result as Result.Failure).error.message

    /**
     * Every single digit must be accepted once the keys are set.
     */
    private suspend fun type(digits: String) = digits.forEach { assertEquals(Result.Success(true), repository.verifyDigit(it.toString())) }

    /** The back end's side: RSA, then "iv::salt::ct" with the key drawn from the session's AES key. */
    private fun decrypt(token: String): Triple<String, String, String> {
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        // The token is Base64 of the RSA ciphertext, and the RSA plaintext is itself Base64 of the
        // "iv::salt::ct" text.
        val inner = String(Base64.decode(String(rsa.doFinal(Base64.decode(token, Base64.NO_WRAP))), Base64.NO_WRAP))
        val (iv, salt, ct) = inner.split("::")
        // PBKDF2 with HMAC-SHA1 and 1000 iterations gives a 128-bit AES key from the session key
        // string and the hex salt.
        val spec = PBEKeySpec(pin.aesKey.toCharArray(), Hex.decodeHex(salt.toCharArray()), 1000, 128)
        val key = SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded, "AES")
        val aes = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        aes.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(Hex.decodeHex(iv.toCharArray())))
        return Triple(iv, salt, String(aes.doFinal(Base64.decode(ct, Base64.NO_WRAP))))
    }

    @Test
    fun nothingIsEncryptedBeforeTheKeysArrive() = runBlocking {
        assertEquals("Pin Encryption not initialized!", failureOf(repository.verifyDigit("1")))
        assertEquals("Pin Encryption not initialized!", failureOf(repository.getPinState()))
        // Reset before any keys arrive does not initialise anything.
        repository.resetPin()
        assertEquals("Pin Encryption not initialized!", failureOf(repository.getPinState()))
    }

    @Test
    fun aPinStateNeedsDigitsTypedSinceTheLastOne() = runBlocking {
        assertEquals(Result.Success(true), repository.verifyPin(pin))
        // The keys alone are not enough; a state needs typed digits.
        assertEquals("Digit Encryption failed!", failureOf(repository.getPinState()))

        type("12345")
        val state = (repository.getPinState() as Result.Success).value
        assertEquals("nonce-1", state.pinNonce)
        assertEquals("12345", decrypt(state.encryptedPin).third)

        // Reading the state uses up the digits, so a second read fails until more are typed.
        assertEquals("Digit Encryption failed!", failureOf(repository.getPinState()))
    }

    @Test
    fun resetGivesNewSaltAndIvForTheSamePin() = runBlocking {
        repository.verifyPin(pin)
        type("12345")
        val first = decrypt((repository.getPinState() as Result.Success).value.encryptedPin)

        repository.resetPin()
        type("12345")
        val second = decrypt((repository.getPinState() as Result.Success).value.encryptedPin)

        assertEquals("12345", second.third)
        assertNotEquals(first.first, second.first)
        assertNotEquals(first.second, second.second)
        // The IV is 32 lowercase hex characters, which is 16 bytes, one AES block.
        assertTrue(first.first.matches(Regex("[0-9a-f]{32}")))
    }
}
