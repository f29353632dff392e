package app.eventstream

import java.security.SecureRandom
import kotlin.random.asKotlinRandom

object DatabaseKeyManager {
    private const val CHARACTERS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789@\$#!"

    // Strong random source, since the generated text is used as a database key
    private val random = SecureRandom().asKotlinRandom()

    /**
     * Draws each character independently from the 66 in CHARACTERS; a zero or negative length
     * returns an empty string.
     */
    fun generateKey(length: Int): String {
        return (1..length)
            .map { CHARACTERS.random(random) }
            .joinToString("")
    }
}
