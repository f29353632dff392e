/*
 * Starts a remittance on the remote service and returns its result. The request carries session
 * identifiers, the encrypted PIN and nonce, the partner code and geofence data, and the call is
 * keyed by the remittance session id. The response's update time and transaction reference become
 * a Remittance inside Result.Success. Any thrown error is turned into a Result.Failure by the
 * error mapper.
 */
package app.data.repository

import com.prinonia.businessapp.remittance.data.remote.remittance.RemittanceApiService
import com.prinonia.businessapp.remittance.data.remote.remittance.RemittanceRequest
import javax.inject.Inject
import app.util5.ErrorWrapper
import remit.model.Remittance
import app.payment3.PinEncryptionParam
import repository.RemittanceRepository
import app.result.Result
import app.model.UserSession

class RemittanceRepositoryImpl @Inject constructor(
  private val remittanceApiService: RemittanceApiService,
  private val errorMapper: ErrorWrapper
) : RemittanceRepository {

  /**
   * Arguments are passed by position, so their order must match the RemittanceRequest constructor
   * parameters exactly.
   */
  private fun createRequest(session: UserSession, remittanceParam: PinEncryptionParam) =
      RemittanceRequest(
          session.walletValue,
          session.fingerPrintIdValue,
          session.simSerialValue,
          remittanceParam.encryptedPin,
          remittanceParam.pinNonce,
          remittanceParam.partnerCode,
          remittanceParam.geofence.trxOutsideAgentLocation,
          remittanceParam.geofence.deviatedDistance,
          remittanceParam.geofence.allowedDistance
      )

  override suspend fun initRemittance(
    session: UserSession,
    remittanceParam: PinEncryptionParam
  ): Result<Remittance> {
    return try {
      // The session id is passed to the call separately and is not part of the request body.
      remittanceApiService.initRemittance(
          remittanceParam.remittanceSessionId, createRequest(session, remittanceParam)).let {
        Result.Success(Remittance(it.updateTime, it.transactionReferenceId))
      }
    } catch (error: Throwable) {
      Result.Failure(errorMapper.toFailure(error))
    }
  }
}
