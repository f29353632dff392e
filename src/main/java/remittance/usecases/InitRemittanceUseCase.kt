/*
 * Starts a remittance by fetching a session and passing it with the PIN encryption parameters to
 * the remittance repository. No dispatcher is given to the UseCase base, so it runs on the base
 * class's default context. A successful reply is reduced to a new Remittance.
 */
package remittance.usecases

import javax.inject.Inject
import app.payment3.PinEncryptionParam
import remit.model.Remittance
import repository.RemittanceRepository
import app.result.Result
import api.session.TokenApi
import app.domain.usecases.UseCase

class InitRemittanceUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val remittanceRepository: RemittanceRepository
) : UseCase<PinEncryptionParam, Result<Remittance>>() {

    override suspend fun run(params: PinEncryptionParam): Result<Remittance> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                val session = sessionResult.value
                // Only updateTime and transactionReferenceId are copied from the repository's
                // value into the returned Remittance; any other data it holds is dropped.
                when (val initRemittanceResult = remittanceRepository.initRemittance(session, params)) {
                    is Result.Success -> Result.Success(
                        Remittance(
                            updateTime = initRemittanceResult.value.updateTime,
                            transactionReferenceId = initRemittanceResult.value.transactionReferenceId
                        )
                    )

                    is Result.Failure -> Result.Failure(initRemittanceResult.error)
                }
            }

            is Result.Failure -> Result.Failure(sessionResult.error)
        }
    }
}
