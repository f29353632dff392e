package zennebex.repository

import app.common.reformatDateString
import app.model.UserSession
import app.request.RequestHandler
import app.result.Result
import app.transfer.ZenneBex
import app.util5.ErrorWrapper
import app.zennebex.ZenneBexParam
import com.prinonia.businessapp.b2b.transfer.data.remote.zennebex.GarteNex
import com.prinonia.businessapp.b2b.transfer.data.remote.zennebex.ZenneBexApiService
import javax.inject.Inject

/**
 * Sends a B2B transfer to the back end for the session's wallet (bound to RequestHandler in
 * ZenneBexRepositoryModule).
 */
class ZenneBexRepositoryImpl @Inject constructor(
    private val apiService: ZenneBexApiService,
    private val errorMapper: ErrorWrapper,
) : RequestHandler {

    override suspend fun handle(session: UserSession, param: ZenneBexParam): Result<ZenneBex> =
        try {
            // A null body becomes an IllegalStateException, which the catch below maps to a
            // Failure like any other error.
            val response = checkNotNull(apiService.zenneBex(session.toRequest(param))) { "empty B2B transfer response" }
            Result.Success(
                ZenneBex(
                    transactionId = response.transactionId,
                    time = response.time.reformatDateString(),
                    oldBalance = response.oldBalance.toDouble(),
                    newBalance = response.newBalance.toDouble(),
                    amount = response.amount,
                )
            )
        } catch (e: Throwable) {
            Result.Failure(errorMapper.toFailure(e))
        }

    /**
     * Without a geofence the request still carries all three fields: deviatedDistance -1.0,
     * allowedDistance 0 and trxOutsideAgentLocation "UNAVAILABLE".
     */
    private fun UserSession.toRequest(param: ZenneBexParam) = GarteNex(
        wallet = wallet,
        fingerPrintId = fingerPrintId,
        simSerial = simSerial,
        businessWallet = param.user.number,
        amount = param.inputAmount,
        pinNonce = param.pinNonce,
        encryptedPin = param.encryptedPin,
        deviatedDistance = param.geofence?.deviatedDistance ?: -1.0,
        allowedDistance = param.geofence?.allowedDistance ?: 0,
        trxOutsideAgentLocation = param.geofence?.trxOutsideAgentLocation ?: "UNAVAILABLE",
    )
}
