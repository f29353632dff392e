/*
 * Fetches the minimum add-money amount for a session. It builds a request from the session's
 * wallet, fingerprint-id and SIM serial values, calls the limit API and wraps the answer in a
 * Result. A throwable from the call is mapped to a Failure by the error mapper instead of
 * propagating.
 */
package app.account

import app.result.Result
import app.model.Session
import app.util5.ErrorWrapper
import bank.transfer.api.BankLimitsService
import com.prinonia.businessapp.cashmanagement.data.remote.limit.AddMoneyLimitApiService
import com.prinonia.businessapp.cashmanagement.data.remote.limit.AddMoneyLimitRequest
import com.prinonia.businessapp.cashmanagement.domain.entities.BankLimits
import javax.inject.Inject

class LimitRepositoryImpl @Inject constructor(
    private val addMoneyLimitApiService: AddMoneyLimitApiService,
    private val errorMapper: ErrorWrapper
) : BankLimitsService {

    override suspend fun fetchBankLimits(session: Session, bankCode: String): Result<BankLimits> {
        return try {
            val response = addMoneyLimitApiService.getAddMoneyLimit(session.toAddMoneyLimitRequest())
            // Only minAmount is carried over from the response into BankLimits.
            val uiModel = BankLimits(minAmount = response.minAmount)
            Result.Success(uiModel)
        } catch (e: Throwable) {
            Result.Failure(errorMapper.toFailure(e))
        }
    }

    /**
     * Arguments are positional, so their order must match AddMoneyLimitRequest's constructor:
     * wallet, fingerprint id, then SIM serial.
     */
    private fun Session.toAddMoneyLimitRequest() = AddMoneyLimitRequest(
        walletValue, fingerPrintIdValue, simSerialValue
    )
}
