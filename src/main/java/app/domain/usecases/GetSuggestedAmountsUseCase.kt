package app.domain.usecases

import api.session.LimitApi
import api.session.TokenApi
import app.result.Result
import javax.inject.Inject

class GetSuggestedAmountsUseCase @Inject constructor(
    private val suggestedAmountsRepository: LimitApi,
    private val sessionRepository: TokenApi
) : UseCase<String, Result<List<Int>>>() {

    /**
     * The String parameter goes to fetchServiceLimits, together with the session, as the second
     * argument.
     */
    override suspend fun run(params: String): Result<List<Int>> {
        // A session failure skips the limits call, and its value becomes the result's failure; on
        // success the list of amounts is copied into a new Success.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Failure -> Result.Failure(sessionResult.value)
            is Result.Success -> when (val amounts = suggestedAmountsRepository.fetchServiceLimits(sessionResult.value, params)) {
                is Result.Failure -> Result.Failure(amounts.value)
                is Result.Success -> Result.Success(amounts.value)
            }
        }
    }
}
