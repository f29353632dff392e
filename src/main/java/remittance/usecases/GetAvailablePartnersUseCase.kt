/*
 * Loads the partner list for a string parameter: it fetches a session on the IO dispatcher first,
 * then asks the partners repository with that session. Both the partner lookup and a session
 * failure are rewrapped into fresh Result values.
 */
package remittance.usecases

import app.common.DispatcherProvider
import javax.inject.Inject
import remit.model.Partner
import repository.PartnersRepository
import app.result.Result
import api.session.TokenApi
import app.domain.usecases.UseCase

class GetAvailablePartnersUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val partnersRepository: PartnersRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<List<Partner>>>(dispatcherProvider.ioDispatcher()) {

    /**
     * params is forwarded untouched as the second argument of the partner lookup.
     */
    override suspend fun run(params: String): Result<List<Partner>> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                // The success value and the error are each copied into new Result objects, so
                // callers receive the list or error, not the repository's own Result instance.
                when (val partnersResult = partnersRepository.getCountryWisePartners(sessionResult.value, params)) {
                    is Result.Success -> Result.Success(partnersResult.value)

                    is Result.Failure -> Result.Failure(partnersResult.error)
                }
            }

            is Result.Failure -> Result.Failure(sessionResult.error)
        }
    }
}
