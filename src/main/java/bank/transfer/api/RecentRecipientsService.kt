/*
 * Declares a suspending fetch of a session's recent recipients as a Result holding a list of Bank.
 */
package bank.transfer.api

import app.result.Result
import app.model.Session
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank

interface RecentRecipientsService {
    suspend fun fetchRecentRecipients(session: Session): Result<List<Bank>>
}
