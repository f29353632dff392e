/*
 * Declares suspending transfer operations that each take a Session and return a Result: resolving
 * an account name, submitting a transfer request that yields a WebSession, and listing saved
 * accounts.
 */
package bank.transfer.api

import app.result.Result
import app.model.Session
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession

interface TransferService {
    suspend fun fetchAccountName(
        session: Session,
        bankCode: String,
        accountHash: String
    ): Result<String>

    /**
     * Unlike fetchAccountName, this identifies the account through a BankSession instead of an
     * account hash.
     */
    suspend fun fetchBankAccountName(
        session: Session,
        bankCode: String,
        bankSession: BankSession
    ): Result<String>

    suspend fun submitTransferRequest(
        session: Session,
        bankCode: String,
        number: String,
        title: String,
        reference: String
    ): Result<WebSession>

    suspend fun fetchSavedAccounts(session: Session): Result<List<Account>>
}
