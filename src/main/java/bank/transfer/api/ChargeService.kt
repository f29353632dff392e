/*
 * Declares two suspending charge lookups, one for a transfer and one for a cash-out, each keyed by
 * bank code and amount.
 */
package bank.transfer.api

import app.result.Result
import app.model.Session
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge

interface ChargeService {
    suspend fun fetchTransferCharge(
        session: Session,
        bankCode: String,
        amount: Double
    ): Result<Charge>

    suspend fun fetchCashOutCharge(
        session: Session,
        bankCode: String,
        amount: Double
    ): Result<Charge>
}
