package repository

import app.model.Charge
import app.model.Session
import app.result.Result

/** Charge of a remittance payout, asked of the back end before the PIN. */
interface ChargeRepository {
    /**
     * The partner secret and the remittance session id go with the wallet and amount. optional
     * holds any further fields.
     */
    suspend fun getRemittanceCharge(
        session: Session,
        partnerCode: String,
        customerWallet: String,
        amount: Double,
        partnerSecret: String,
        remittanceSessionId: String,
        optional: Map<String, Any>
    ): Result<Charge>
}
