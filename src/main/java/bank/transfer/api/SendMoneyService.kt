/*
 * Declares two suspending operations on an account: verifying the transfer location from a bank
 * session and geofence, which yields a string, and sending an amount with a reference, which
 * yields a WebSession.
 */
package bank.transfer.api

import app.result.Result
import app.model.Geofence
import app.model.Session
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession

interface SendMoneyService {
    suspend fun verifyTransferLocation(
        session: Session,
        account: Account,
        bankSession: BankSession,
        geofence: Geofence
    ): Result<String>

    suspend fun sendMoney(
        session: Session,
        account: Account,
        reference: String,
        amount: Double
    ): Result<WebSession>
}
