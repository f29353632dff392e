/*
 * Declares a suspending lookup of one bank's limits by bank code, wrapped in a Result.
 */
package bank.transfer.api

import app.result.Result
import app.model.Session
import com.prinonia.businessapp.cashmanagement.domain.entities.BankLimits

interface BankLimitsService {
    suspend fun fetchBankLimits(session: Session, bankCode: String): Result<BankLimits>
}
