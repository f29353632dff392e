/*
 * Fetches a balance for a named service and maps the reply into a Balance wrapped in a Result.
 * fetchServiceInfo builds the request from the session's wallet, fingerprint and SIM serial and
 * calls the balance service. Any error, including a null reply, comes back as a Failure from the
 * error mapper.
 */
package repository

import api.session.ServiceInfoApi
import javax.inject.Inject
import app.model.Balance
import app.model.Session
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.data.remote.balance.BalanceApiService
import com.prinonia.businessapp.core.data.remote.balance.BalanceRequest

class BalanceRepositoryImpl @Inject constructor(
    private val balanceApiService: BalanceApiService,
    private val errorMapper: ErrorWrapper
) : ServiceInfoApi {

    /**
     * The session's wallet value is sent as the wallet, along with its fingerprint and SIM serial.
     */
    private fun Session.toBalanceRequest(): BalanceRequest =
        BalanceRequest(
            wallet = walletValue,
            fingerPrintId = fingerPrintIdValue,
            simSerial = simSerialValue
        )

    override suspend fun fetchServiceInfo(
        session: Session,
        serviceName: String
    ): Result<Balance> =
        try {
            // serviceName is sent as the x-ServiceName header; an empty answer is a failure.
            val response = balanceApiService.getBalance(
                serviceName = serviceName,
                balanceRequest = session.toBalanceRequest()
            )!!
            // Only these four fields of the reply are copied into the Balance.
            Result.Success(
                data = Balance(
                    accountStatus = response.accountStatus,
                    currency = response.currency,
                    currentBalance = response.currentBalance,
                    availableBalance = response.availableBalance
                )
            )
        } catch (e: Throwable) {
            // Catching Throwable means errors thrown by the call and the NullPointerException from
            // the null check both return a Failure and do not propagate.
            Result.Failure(errorMapper.toFailure(e))
        }
}
