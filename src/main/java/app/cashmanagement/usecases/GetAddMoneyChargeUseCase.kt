package app.cashmanagement.usecases

import api.session.TokenApi
import app.domain.usecases.UseCase
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import app.result.Result
import bank.payment.AddMoneyCharge
import bank.transfer.api.ChargeService
import javax.inject.Inject

/**
 * Looks up the charge for an add-money transfer to params.bankAccount for the current session.
 */
class GetAddMoneyChargeUseCase
    @Inject
    constructor(
        private val chargeRepository: ChargeService,
        private val sessionRepository: TokenApi,
    ) : UseCase<AddMoneyCharge, Charge>() {
        override suspend fun run(params: AddMoneyCharge): Result<Charge> {
            // The session is fetched first because the charge call needs its data. A session
            // failure returns its error without calling the charge service. Charge results come
            // back with the same data or error.
            return when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Success ->
                    when (
                        val chargeResult =
                            chargeRepository.fetchTransferCharge(
                                sessionResult.data,
                                params.bankAccount.accountNumber,
                                params.amount,
                            )
                    ) {
                        is Result.Success -> Result.Success(chargeResult.data)
                        is Result.Failure -> Result.Failure(chargeResult.error)
                    }
                is Result.Failure -> Result.Failure(sessionResult.error)
            }
        }
    }
