package app.cashmanagement.usecases

import api.session.TokenApi
import app.domain.usecases.UseCase
import app.result.Result
import bank.payment.AddMoneyInitialize
import bank.transfer.api.SendMoneyService
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import javax.inject.Inject

/**
 * Starts adding money from a linked bank account: the session's wallet asks the bank for a payment
 * session (the bank's OTP page) for the amount and reference. Absent from the tree; written after
 * LinkAccountInitializeUseCase beside it, for AddMoneyReferenceViewModel.
 */
class AddMoneyInitializeUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val addMoneyRepository: SendMoneyService
) : UseCase<AddMoneyInitialize, Result<WebSession>>() {
    /**
     * The session is fetched first; if that fails, its error is returned and the bank is never
     * asked. Only the charge's amount is sent, with the account and reference.
     */
    override suspend fun run(params: AddMoneyInitialize): Result<WebSession> =
        when (val session = sessionRepository.fetchSession()) {
            is Result.Success ->
                addMoneyRepository.sendMoney(session.data, params.account, params.reference, params.charge.amount)
            is Result.Failure -> Result.Failure(session.error)
        }
}
