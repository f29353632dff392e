/*
 * Submits a money transfer to a given account and returns the response's update time on success.
 * Session identity values, the account hash, amount, reference, PIN data and geofence figures are
 * packed into one transfer request. That request is sent under the account's bank code. A
 * throwable from building or sending the request is mapped to a Failure by the error mapper.
 */
package app.account

import app.result.Result
import app.model.Geofence
import app.model.Session
import app.util5.ErrorWrapper
import bank.transfer.api.ConfirmTransferService
import com.prinonia.businessapp.cashmanagement.data.remote.transfermoney.TransferMoneyApiService
import com.prinonia.businessapp.cashmanagement.data.remote.transfermoney.TransferRequest
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import javax.inject.Inject

class TransferMoneyRepositoryImpl @Inject constructor(
    private val transferMoneyApiService: TransferMoneyApiService,
    private val errorMapper: ErrorWrapper
) : ConfirmTransferService {

    override suspend fun confirmTransfer(
        session: Session,
        account: Account2,
        reference: String,
        amount: Double,
        pinNonce: String,
        encryptedPin: String,
        geofence: Geofence
    ): Result<String> {
        return try {
            // The bank code goes as its own argument, while the request body identifies the
            // account only by its hash.
            val response = transferMoneyApiService.transfer(
                bankCode = account.bankCode,
                transferRequest = session.toTransferRequest(account, reference, amount, pinNonce, encryptedPin, geofence)
            )
            // Only updateTime from the response becomes the success value.
            Result.Success(response.updateTime)
        } catch (e: Throwable) {
            // The request is built inside the try, so a failure there is also returned as a
            // Failure rather than thrown.
            Result.Failure(errorMapper.toFailure(e))
        }
    }

    // The request carries the encrypted PIN before its nonce
    private fun Session.toTransferRequest(
        account: Account2,
        reference: String,
        amount: Double,
        pinNonce: String,
        encryptedPin: String,
        geofence: Geofence
    ) = TransferRequest(
        walletValue,
        fingerPrintIdValue,
        simSerialValue,
        account.accountHash,
        amount,
        reference,
        encryptedPin,
        pinNonce,
        geofence.trxOutsideAgentLocation,
        geofence.deviatedDistance,
        geofence.allowedDistance
    )
}
