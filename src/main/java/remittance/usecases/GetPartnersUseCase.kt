/*
 * Loads the partner list by fetching a session and then passing its value to the partners
 * repository; the use case takes no input of its own.
 */
package remittance.usecases

import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import javax.inject.Inject
import remit.model.Partner
import repository.PartnersRepository

class GetPartnersUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val partnersRepository: PartnersRepository,
    private val dispatcherProvider: DispatcherProvider,
) : UseCase<Unit, Result<List<Partner>>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: Unit): Result<List<Partner>> {
        // Either failure is rewrapped as a new Failure carrying the same error, and on success the
        // partner list is rewrapped in a new Success.
        return when (val session = sessionRepository.fetchSession()) {
            is Success -> return when (val partners = partnersRepository.getPartners(session.value)) {
                is Success -> Success(partners.value)
                is Failure -> Failure(partners.error)
            }
            is Failure -> Failure(session.error)
        }
    }
}
