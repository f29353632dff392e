/*
 * Fetches the remittance charge for a given amount. getRemittanceCharge builds a request from the
 * session's wallet, fingerprint and SIM serial values plus the caller's partner and customer
 * details. It sends that request through the charge API service together with the remittance
 * session id. It then maps the response's amount, charge and total into a Charge. Any Throwable,
 * whether from building the request or from the call, comes back as Result.Failure from the error
 * mapper rather than as an exception.
 */
package app.data.repository

import app.result.Result
import repository.ChargeRepository
import app.model.Charge
import app.model.Session
import app.util5.ErrorWrapper
import com.prinonia.businessapp.remittance.data.remote.charge.ChargeApiService
import com.prinonia.businessapp.remittance.data.remote.charge.ChargeRequest
import javax.inject.Inject

class ChargeRepositoryImpl @Inject constructor(
    private val chargeApiService: ChargeApiService,
    private val errorMapper: ErrorWrapper
) : ChargeRepository {

    /**
     * Takes the three identity values straight from the session; the remittance session id does
     * not go into this body and is passed to the service as its own argument instead.
     */
    private fun buildChargeRequest(
        session: Session,
        amount: Double,
        partnerSecret: String,
        customerWallet: String,
        partnerCode: String,
        optional: Map<String, Any>
    ): ChargeRequest = ChargeRequest(
        wallet = session.walletValue,
        fingerPrintId = session.fingerPrintIdValue,
        simSerial = session.simSerialValue,
        customerWallet = customerWallet,
        partnerCode = partnerCode,
        partnerSecret = partnerSecret,
        amount = amount,
        optional = optional
    )

    override suspend fun getRemittanceCharge(
        session: Session,
        partnerCode: String,
        customerWallet: String,
        amount: Double,
        partnerSecret: String,
        remittanceSessionId: String,
        optional: Map<String, Any>
    ): Result<Charge> {
        return try {
            val request =
                buildChargeRequest(
                    session = session,
                    amount = amount,
                    partnerSecret = partnerSecret,
                    customerWallet = customerWallet,
                    partnerCode = partnerCode,
                    optional = optional
                )
            val response =
                chargeApiService.getRemittanceCharge(
                    remittanceSessionId = remittanceSessionId,
                    chargeRequest = request
                )
            // The response values are copied through unchanged: amount becomes actual and
            // totalAmount becomes total, with nothing computed here.
            Result.Success(
                Charge(
                    actual = response.amount,
                    charge = response.charge,
                    total = response.totalAmount
                )
            )
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }

}
