package data

import app.common.reformatDateString
import app.model.Session
import app.payment.GarteNexParam
import app.request2.RequestHandler
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.b2b.request.data.remote.gartenex.GarteNex
import com.prinonia.businessapp.b2b.request.data.remote.gartenex.GarteNexApiService
import javax.inject.Inject

/**
 * Sends a B2B request (e-money or cash) for the session's wallet (bound in GarteNexRepositoryModule).
 */
class GarteNexRepositoryImpl @Inject constructor(
    private val apiService: GarteNexApiService,
    private val errorMapper: ErrorWrapper,
) : RequestHandler {

    /**
     * Wallet, fingerprint and SIM serial come from the session. The PIN, amount, business wallet
     * and request type come from the param.
     */
    override suspend fun execute(session: Session, param: GarteNexParam): Result<String> =
        try {
            val request = GarteNex(
                wallet = session.wallet,
                fingerPrintId = session.fingerPrintId,
                simSerial = session.simSerial,
                pinNonce = param.pinNonce,
                encryptedPin = param.encryptedPin,
                amount = param.amount,
                businessWallet = param.user.number,
                requestType = param.requestType,
            )
            // The success value is the response's updateTime, passed through reformatDateString.
            Result.Success(apiService.garteNex(request).updateTime.reformatDateString())
        } catch (e: Throwable) {
            Result.Failure(errorMapper.toFailure(e))
        }
}
