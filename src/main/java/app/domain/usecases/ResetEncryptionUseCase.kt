package app.domain.usecases

import app.result.Result
import app.result.Result.Success
import api.session.PinApi
import app.di.core.InjectionTarget

class ResetEncryptionUseCase @InjectionTarget constructor(
    private val pinEncryptionRepository: PinApi
) : UseCase<Unit, Result<Unit>>() {

    override suspend fun run(params: Unit): Result<Unit> {
        // Success is returned whenever resetPin returns normally; any value it returns is ignored.
        pinEncryptionRepository.resetPin()
        return Success(Unit)
    }

}
