/*
 * Suspend PIN calls: read state, check one digit, reset, and verify a whole Pin.
 */
package api.session

import app.model.Pin
import app.result.Result

interface PinApi {

    suspend fun getPinState(): Result<Pin>

    suspend fun verifyDigit(digit: String): Result<Boolean>

    suspend fun resetPin()

    suspend fun verifyPin(pin: Pin): Result<Boolean?>
}
