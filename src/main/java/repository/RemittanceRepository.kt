package repository

import app.model.UserSession
import app.payment3.PinEncryptionParam
import app.result.Result
import remit.model.Remittance

/** Starts the remittance payout with the encrypted PIN. */
interface RemittanceRepository {
    /**
     * Expects the PIN already encrypted inside remittanceParam.
     */
    suspend fun initRemittance(session: UserSession, remittanceParam: PinEncryptionParam): Result<Remittance>
}
