/*
 * Declares suspending calls that submit a TransactionReporting for a session, yielding a string
 * Result, and that check a transaction id, yielding a Boolean Result.
 */
package auth.dashboard

import app.result.Result
import app.jalnenor.model.TransactionReporting
import app.model.Session

interface TransactionSource {

    suspend fun submitTransaction(
        session: Session,
        transactionReporting: TransactionReporting,
    ): Result<String>

    suspend fun validateTransaction(
        session: Session,
        transactionId: String,
    ): Result<Boolean>
}
