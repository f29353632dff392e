/*
 * Returns the pin state from the pin source as a Result; no session is needed, and it runs on the
 * default dispatcher.
 */
package app.domain.usecases

import api.session.PinApi
import app.result.Result
import javax.inject.Inject
import app.model.Pin

class GetEncryptedPinUseCase @Inject constructor(
    private val pinEncryptionRepository: PinApi
) : UseCase<Unit, Result<Pin>>() {
    override suspend fun run(params: Unit): Result<Pin> {
        // The value is copied into a new Failure or Success of the same kind.
        return when (val pinState = pinEncryptionRepository.getPinState()) {
            is Result.Failure -> Result.Failure(pinState.value)
            is Result.Success -> Result.Success(pinState.value)
        }
    }
}
