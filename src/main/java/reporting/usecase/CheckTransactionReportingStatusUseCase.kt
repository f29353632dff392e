/*
 * Checks a transaction's reporting status: it fetches the session, then hands the session data and
 * the caller's string to the transaction source and returns that source's Boolean result.
 */
package reporting.usecase

import api.session.TokenApi
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.domain.usecases.UseCase
import auth.dashboard.TransactionSource

class CheckTransactionReportingStatusUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val transactionReportingRepository: TransactionSource,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<Boolean>>(dispatcherProvider.ioDispatcher())
{
    override suspend fun run(params: String): Result<Boolean>
    {
        // A failed session fetch is returned unchanged, so validateTransaction runs only after a
        // successful fetch.
        return when (val sessionResult = sessionRepository.fetchSession())
        {
            is Result.Success -> transactionReportingRepository.validateTransaction(sessionResult.data, params)
            is Result.Failure -> sessionResult
        }
    }
}
