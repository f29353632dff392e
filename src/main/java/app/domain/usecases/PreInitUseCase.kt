/*
 * Runs three steps in order, each using the previous result: fetch the session to get a user
 * identifier, fetch user details for it, then verify the PIN with those details. The first failure
 * stops the chain and is returned as a new Result.Failure with the same error. If all three
 * succeed, the fetched user details are returned.
 */
package app.domain.usecases

import api.session.PinApi
import api.session.TokenApi
import api.session.UserService
import app.model.Pin
import app.result.Result
import javax.inject.Inject

class PreInitUseCase @Inject constructor(
    private val authRepository: UserService,
    private val sessionRepository: TokenApi,
    private val pinEncryptionRepository: PinApi,
) : UseCase<Unit, Result<Pin>>() {

    override suspend fun run(params: Unit): Result<Pin> {
        val userIdentifier = when (val session = sessionRepository.fetchSession()) {
            is Result.Failure -> return Result.Failure(session.error)
            is Result.Success -> session.data
        }
        val preInitResult = when (val result = authRepository.fetchUserDetails(userIdentifier)) {
            is Result.Failure -> return Result.Failure(result.error)
            is Result.Success -> result
        }
        // Only a failure of this step is propagated; on success the pre-init data is returned.
        return when (val encryptionResult = pinEncryptionRepository.verifyPin(preInitResult.data)) {
            is Result.Failure -> Result.Failure(encryptionResult.error)
            is Result.Success -> Result.Success(preInitResult.data)
        }
    }
}
