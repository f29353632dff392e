/*
 * Fetches a session, then submits a transfer request with the params' bank code, title, number and
 * reference, returning the WebSession the service yields or an error.
 */
package app.cashmanagement.usecases

import app.result.Result
import app.domain.usecases.UseCase
import api.session.TokenApi
import bank.payment.LinkAccountInitialize
import bank.transfer.api.TransferService
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import javax.inject.Inject

/**
 * Both collaborators are injected, and the use case holds no state of its own between runs.
 */
class LinkAccountInitializeUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val accountRepository: TransferService
) : UseCase<LinkAccountInitialize, Result<WebSession>>() {
    override suspend fun run(params: LinkAccountInitialize): Result<WebSession> {
        sessionRepository.fetchSession().let {
            // The service is called only after a successful session lookup, and a failed lookup
            // returns its error unchanged; the service's outcome is rebuilt as a Success or
            // Failure.
            when (it) {
                is Result.Success -> return accountRepository.submitTransferRequest(
                    session = it.data,
                    bankCode = params.bankCode,
                    title = params.title,
                    number = params.number,
                    reference = params.reference
                ).let { result ->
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
