/*
 * Asks the PIN service to reset the stored PIN and reports success.
 */
package app.domain.usecases

import app.result.Result
import app.result.Result.Success
import api.session.PinApi
import javax.inject.Inject

class ResetEncryptionUseCase @Inject constructor(
    private val pinEncryptionRepository: PinApi
) : UseCase<Unit, Result<Unit>>() {

    override suspend fun run(params: Unit): Result<Unit> {
        pinEncryptionRepository.resetPin()
        // Success is returned regardless; any exception thrown by resetPin leaves run instead of
        // becoming a Failure.
        return Success(Unit)
    }

}
