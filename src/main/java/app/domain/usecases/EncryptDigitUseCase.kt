/*
 * Sends one string to the PIN service's digit check and returns the outcome as a newly built
 * Result, carrying either the success flag or the exception.
 */
package app.domain.usecases

import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import api.session.PinApi
import javax.inject.Inject

class EncryptDigitUseCase @Inject constructor(
    private val pinEncryptionRepository: PinApi
) : UseCase<String, Result<Boolean>>() {

    override suspend fun run(params: String): Result<Boolean> {
        with(pinEncryptionRepository.verifyDigit(params)) {
            // The when covers only Failure and Success.
            return when (this) {
                is Failure -> Failure(this.exception)
                is Success -> Success(this.value)
            }
        }
    }
}
