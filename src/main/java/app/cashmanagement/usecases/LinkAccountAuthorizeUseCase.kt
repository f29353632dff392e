/*
 * Fetches a session, then asks the transfer service for a bank account name using that session and
 * the params' bank code and bank session, returning the name or an error.
 */
package app.cashmanagement.usecases

import app.result.Result
import app.domain.usecases.UseCase
import api.session.TokenApi
import bank.payment.LinkAccountAuthorize
import bank.transfer.api.TransferService
import javax.inject.Inject

class LinkAccountAuthorizeUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val accountRepository: TransferService
) : UseCase<LinkAccountAuthorize, Result<String>>() {
    override suspend fun run(params: LinkAccountAuthorize): Result<String> {
        sessionRepository.fetchSession().let {
            // If the session lookup fails, its error is returned and the service is never called;
            // otherwise the service's outcome is rewrapped with the same data or error.
            when (it) {
                is Result.Success -> return accountRepository.fetchBankAccountName(it.data, bankCode = params.bankCode, bankSession = params.bankSession).let { result ->
                    when (result) {
                        is Result.Success -> Result.Success(result.data)
                        is Result.Failure -> Result.Failure(result.error)
                    }
                }
                is Result.Failure -> return Result.Failure(it.error)
            }
        }
    }
}
