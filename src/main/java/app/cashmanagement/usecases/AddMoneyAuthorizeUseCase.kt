package app.cashmanagement.usecases

import api.session.TokenApi
import app.domain.usecases.UseCase
import app.result.Result
import bank.payment.AddMoneyAuthorize
import bank.transfer.api.SendMoneyService
import javax.inject.Inject

/**
 * Completes adding money once the bank's page has answered: the bank session's result and the
 * agent's geofence go to the back end, which moves the money. Absent from the tree; written after
 * LinkAccountAuthorizeUseCase beside it, for AddMoneyOtpViewModel.
 */
class AddMoneyAuthorizeUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val addMoneyRepository: SendMoneyService
) : UseCase<AddMoneyAuthorize, Result<String>>() {
    /**
     * The session is fetched first; if that fails, its error is returned and the back end is never
     * called. Otherwise the result of verifyTransferLocation is returned as it is.
     */
    override suspend fun run(params: AddMoneyAuthorize): Result<String> =
        when (val session = sessionRepository.fetchSession()) {
            is Result.Success ->
                addMoneyRepository.verifyTransferLocation(session.data, params.account, params.bankSession, params.geofence)
            is Result.Failure -> Result.Failure(session.error)
        }
}
