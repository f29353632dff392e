/*
 * Moves money through the add-money API by building request objects from a Session plus transfer
 * details and wrapping each outcome in a Result. verifyTransferLocation sends device identity, a
 * bank session's key and result, and geofence distances to authorize, and returns the response's
 * update time. sendMoney sends the receiver, reference and amount to initialize, then decodes the
 * returned redirect URL and pairs it with the session id. Any Throwable raised in either flow
 * becomes Result.Failure through ErrorWrapper. The two methods hold no shared mutable state, and
 * the shown code requires no call order between them.
 */
package app.account

import app.result.Result
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Geofence
import app.model.Session
import app.util5.ErrorWrapper
import bank.transfer.api.SendMoneyService
import com.prinonia.businessapp.cashmanagement.data.remote.addmoney.AddMoneyApiService
import com.prinonia.businessapp.cashmanagement.data.remote.addmoney.AuthorizeRequest
import com.prinonia.businessapp.cashmanagement.data.remote.addmoney.InitializeRequest
import kotlinx.coroutines.withContext
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class AddMoneyRepositoryImpl @Inject constructor(
    private val apiService: AddMoneyApiService,
    private val errorMapper: ErrorWrapper,
    private val dispatcherProvider: DispatcherProvider
) : SendMoneyService {

    override suspend fun verifyTransferLocation(
        session: Session,
        bank: Account2,
        location: BankSession,
        fence: Geofence
    ): Result<String> {
        return try {
            // The bank's code, not its account hash, is what authorize receives as the account
            // identifier.
            val accountNumber = bank.bankCode
            val request = session.toAuthorizeRequest(location, fence)
            val response = apiService.authorize(accountNumber, request)
            // Only the response's update time is returned; every other authorize response field is
            // dropped.
            Result.Success(response.updateTime)
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }

    override suspend fun sendMoney(
        session: Session,
        receiver: Account2,
        virtualAccount: String,
        amount: Double
    ): Result<WebSession> {
        return try {
            val accountNumber = receiver.bankCode
            val request = session.toInitializeRequest(receiver, virtualAccount, amount)
            // This local shadows the session parameter, so from here on session means the
            // initialize response, not the caller's Session.
            val session = apiService.initialize(accountNumber, request)

            val id = session.sessionId
            // The decode runs in the IO dispatcher's context, and this coroutine suspends until it
            // returns.
            val url = withContext(dispatcherProvider.ioDispatcher()) {
                // Percent escapes are decoded as UTF-8 and plus signs become spaces, so a%2Fb+c
                // yields "a/b c".
                URLDecoder.decode(session.redirectUrl, StandardCharsets.UTF_8.name())
            }
            Result.Success(WebSession(id, url))
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }

    /**
     * Merges three sources into one request: device identity from this Session, the session key,
     * id and result from the BankSession, and the distance fields from the Geofence.
     */
    private fun Session.toAuthorizeRequest(
        location: BankSession,
        geofence: Geofence
    ) = AuthorizeRequest(
        wallet = this.walletValue,
        fingerPrintId = this.fingerPrintIdValue,
        simSerial = this.simSerialValue,
        sessionKey = location.sessionKey,
        sessionId = location.sessionId,
        resultCode = location.resultCode,
        resultDesc = location.resultDesc,
        trxOutsideAgentLocation = geofence.trxOutsideAgentLocation,
        deviatedDistance = geofence.deviatedDistance,
        allowedDistance = geofence.allowedDistance
    )

    /**
     * The virtual account string is sent as the request's reference, and the amount goes through
     * unchanged as trxAmount.
     */
    private fun Session.toInitializeRequest(
        receiver: Account2,
        virtualAccount: String,
        amount: Double
    ) = InitializeRequest(
        wallet = this.walletValue,
        fingerPrintId = this.fingerPrintIdValue,
        simSerial = this.simSerialValue,
        accountHash = receiver.accountHash,
        reference = virtualAccount,
        trxAmount = amount
    )
}
