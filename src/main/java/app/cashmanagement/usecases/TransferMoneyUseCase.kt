/*
 * Confirms a money transfer by fetching a session first, then passing it to the confirm-transfer
 * service with the params' account, reference, amount, pin nonce, encrypted pin and geofence, and
 * returning the service's String outcome.
 */
package app.cashmanagement.usecases

import app.result.Result
import app.domain.usecases.UseCase
import api.session.TokenApi
import bank.payment.TransferMoney
import bank.transfer.api.ConfirmTransferService
import javax.inject.Inject

class TransferMoneyUseCase @Inject constructor(
    private val transferMoneyRepository: ConfirmTransferService,
    private val sessionRepository: TokenApi
) : UseCase<TransferMoney, Result<String>>() {

    override suspend fun run(params: TransferMoney): Result<String> {
        sessionRepository.fetchSession()
            .let {
                // A failed session lookup returns its error unchanged, so confirmTransfer is never
                // reached without a session.
                when (it) {
                    is Result.Failure -> return Result.Failure(it.error)
                    is Result.Success -> {
                        // params.trxAmount feeds the amount argument, and the service's result is
                        // rebuilt into a new Success or Failure carrying the same data or error.
                        return transferMoneyRepository.confirmTransfer(
                            session = it.data,
                            account = params.account,
                            reference = params.reference,
                            amount = params.trxAmount,
                            pinNonce = params.pinNonce,
                            encryptedPin = params.encryptedPin,
                            geofence = params.geofence
                        ).let { result ->
                            when (result) {
                                is Result.Success -> Result.Success(result.data)
                                is Result.Failure -> Result.Failure(result.error)
                            }
                        }
                    }
                }
            }
    }

}
