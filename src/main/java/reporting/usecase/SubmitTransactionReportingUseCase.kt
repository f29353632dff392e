/*
 * Submits a TransactionReporting to the transaction source together with the session data. This is
 * the same session-then-repository sequence that the status check uses for validateTransaction.
 */
package reporting.usecase

import api.session.TokenApi
import app.jalnenor.model.TransactionReporting
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.domain.usecases.UseCase
import auth.dashboard.TransactionSource

class SubmitTransactionReportingUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val transactionReportingRepository: TransactionSource,
    dispatcherProvider: DispatcherProvider
) : UseCase<TransactionReporting, Result<String>>(dispatcherProvider.ioDispatcher())
{
    override suspend fun run(params: TransactionReporting): Result<String>
    {
        // With no session, submitTransaction is not called and the caller gets the session failure
        // instead of a String result.
        return when (val sessionResult = sessionRepository.fetchSession())
        {
            is Result.Success -> transactionReportingRepository.submitTransaction(sessionResult.data, params)
            is Result.Failure -> sessionResult
        }
    }
}
