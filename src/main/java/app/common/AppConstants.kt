/*
 * Shared constants: worker names, transaction type tags, a base-62 alphabet, cipher and
 * key-derivation settings for AES-CBC, RSA and PBKDF2, and timeouts, retry counts, delays and URL
 * patterns.
 */
package app.common

object AppConstants{
    const val b2bAckWorkerName = "b2b_ack_worker"
    const val agentStatusWorkerName = "agent_status_worker"
    const val drType = "dr"
    const val crType = "cr"
    const val downloadableType = "downloadable"
    const val localBaseUrl = "http://localhost:8080/"

    /**
     * Digits, then upper case, then lower case, so a character's index is its base-62 digit value:
     * '9' is 9, 'A' is 10 and 'a' is 36.
     */
    const val base62Alphabet =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    const val charsetName = "UTF-8"
    const val blockSize = 16
    const val keySize = 128
    const val pbkdf2Iterations = 1000

    // Crypto constants
    const val aesCipherTransformation = "AES/CBC/PKCS5PADDING"
    const val rsaCipherTransformation = "RSA/ECB/PKCS1Padding"
    const val pbkdf2Algorithm = "PBKDF2WithHmacSHA1"
    const val aesAlgorithm = "AES"
    const val rsaAlgorithm = "RSA"
    const val publicKeyBeginMarker = "-----BEGIN PUBLIC KEY-----"
    const val publicKeyEndMarker = "-----END PUBLIC KEY-----"
    const val wrongPinError = "wrong_pin"
    /**
     * Milliseconds, so 30_000 is thirty seconds.
     */
    const val timeoutMillis = 30_000
    const val maxRetries = 5
    const val pinLength = 4
    const val locationTimeoutKey = "LOCATION_READ_TIMEOUT"
    const val pollIntervalMillis = 3_000L
    const val appPackageName = "Walletly.agent.app"
    const val shortDelayMillis = 500
    const val longDelayMillis = 700
    const val qrCodeUrlPattern = "^https://qr.walletly.example/[A-Za-z0-9]*$"
    /**
     * The %s is a format placeholder for a host, so the pattern has to be filled in with
     * String.format before it can be used as a regex.
     */
    const val hostUrlPattern = "^(https://)(www.)?(%s)/?.*"

    const val suggestedAmountKey = "suggested_amount"

    const val listSeparator = ","
}
