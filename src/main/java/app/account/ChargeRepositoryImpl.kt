/*
 * Quotes the charge for a transfer or a cash-out amount. Both methods build the same request from
 * the Session and the amount, call a bank-specific charge endpoint, and copy its three figures
 * into a Charge. They differ only in which endpoint they call. Any Throwable becomes
 * Result.Failure through ErrorWrapper.
 */
package app.account

import app.result.Result
import javax.inject.Inject
import app.model.Session
import app.util5.ErrorWrapper
import bank.transfer.api.ChargeService
import com.prinonia.businessapp.cashmanagement.data.remote.charge.ChargeApiService
import com.prinonia.businessapp.cashmanagement.data.remote.charge.ChargeRequest
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge

class ChargeRepositoryImpl @Inject constructor(
    private val chargeApiService: ChargeApiService,
    private val errorMapper: ErrorWrapper
) : ChargeService {

    override suspend fun fetchTransferCharge(
        session: Session,
        bankId: String,
        amount: Double
    ): Result<Charge> {
        return try {
            val request = session.toChargeRequest(amount)
            // Transfer charges come from the getAddMoneyCharge endpoint, keyed by bankId.
            val response = chargeApiService.getAddMoneyCharge(bankId, request)

            // The figures are copied as sent, never recomputed. A response with actualAmount
            // 100.0, chargeAmount 2.5 and totalAmount 102.5 gives a Charge of amount 100.0, fee
            // 2.5 and total 102.5, and total is not checked against amount plus fee.
            Result.Success(
                Charge(
                    amount = response.actualAmount,
                    fee = response.chargeAmount,
                    total = response.totalAmount
                )
            )
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }

    override suspend fun fetchCashOutCharge(
        session: Session,
        bankId: String,
        amount: Double
    ): Result<Charge> {
        return try {
            val request = session.toChargeRequest(amount)
            // Cash-out charges come from the getTransferMoneyCharge endpoint, with the same
            // request shape and response mapping as the transfer quote.
            val response = chargeApiService.getTransferMoneyCharge(bankId, request)

            Result.Success(
                Charge(
                    amount = response.actualAmount,
                    fee = response.chargeAmount,
                    total = response.totalAmount
                )
            )
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }

    /**
     * Shared by both quotes, so device identity and trxAmount are always sent the same way.
     */
    private fun Session.toChargeRequest(amount: Double) = ChargeRequest(
        wallet = walletValue,
        fingerPrintId = fingerPrintIdValue,
        simSerial = simSerialValue,
        trxAmount = amount
    )
}
