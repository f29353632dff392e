/*
 * Sends a cash-in call built from the agent session and the caller's params, then maps the reply
 * into a CashIn result. Session supplies the wallet and device identity fields, while params
 * supplies the PIN, customer wallet, amount, type and geofence fields. Any thrown error becomes a
 * Failure instead of escaping.
 */
package app.cashin.repository

import app.cashin.CashIn
import app.common.reformatDateString
import app.result.Result
import javax.inject.Inject
import app.model.Session
import app.util5.ErrorWrapper
import cashin.params.CashInParams
import cashin.service.CashInInquiryService
import com.prinonia.businessapp.cashin.data.remote.cashin.CashInApiService
import com.prinonia.businessapp.cashin.data.remote.cashin.CashInRequest
import com.prinonia.businessapp.cashin.data.remote.cashin.CashInResponse

class CashInRepositoryImpl @Inject constructor(
    private val cashInApiService: CashInApiService,
    private val errorMapper: ErrorWrapper
) : CashInInquiryService {
    /**
     * Every outcome is wrapped in Result, so callers branch on Success or Failure rather than
     * catching exceptions.
     */
    override suspend fun inquire(session: Session, params: CashInParams): Result<CashIn> {
        return try {
            val response = cashInApiService.cashIn(
                CashInRequest(
                    wallet = session.wallet,
                    fingerPrintId = session.fingerPrintId,
                    simSerial = session.simSerial,
                    encryptedPin = params.encryptedPin,
                    pinNonce = params.pinNonce,
                    customerWallet = params.customerWallet,
                    trxOutsideAgentLocation = params.geofence.trxOutsideAgentLocation,
                    deviatedDistance = params.geofence.deviatedDistance,
                    allowedDistance = params.geofence.allowedDistance,
                    amount = params.amount,
                    cashInType = params.cashInType
                )
            )
            Result.Success(response.toCashInResult())
        } catch (t: Throwable) {
            // Catches Throwable, so errors of any kind, not only network ones, are handed to
            // errorMapper.
            Result.Failure(errorMapper.toFailure(t))
        }
    }

    /**
     * Copies the reply field by field, and only updateTime is changed, by passing it through
     * reformatDateString.
     */
    private fun CashInResponse.toCashInResult(): CashIn {
        return CashIn(
            updateTime = updateTime.reformatDateString(),
            trxId = trxId,
            currentBalance = currentBalance,
            availableBalance = availableBalance,
            amount = amount,
            commission = commission,
            seeOffers = seeOffers
        )
    }
}
