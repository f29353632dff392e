package app.cashmanagement.usecases

import api.session.TokenApi
import app.domain.usecases.UseCase
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import app.result.Result
import bank.payment.TransferMoneyCharge
import bank.transfer.api.ChargeService
import javax.inject.Inject

/**
 * Follows the add-money charge flow but asks for the cash-out charge; only the params type and
 * service method differ.
 */
class GetTransferMoneyChargeUseCase
    @Inject
    constructor(
        private val chargeRepository: ChargeService,
        private val sessionRepository: TokenApi,
    ) : UseCase<TransferMoneyCharge, Charge>() {
        override suspend fun run(params: TransferMoneyCharge): Result<Charge> {
            // Session data, account number and amount go to fetchCashOutCharge in that order. A
            // session failure skips the charge request entirely.
            return when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Success ->
                    when (
                        val chargeResult =
                            chargeRepository.fetchCashOutCharge(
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
