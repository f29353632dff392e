/*
 * Looks up the commission for a cash-in on the IO dispatcher. It fetches the session first, then
 * passes the session data with the amount, cash-in type and service name to the submit service.
 */
package app.cashin.usecases

import api.session.TokenApi
import app.cashin.Commission
import cashin.params.CommissionParams
import cashin.service.CashInSubmitService
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.domain.usecases.UseCase

class GetCommissionUseCase @Inject constructor(
    private val commissionRepository: CashInSubmitService,
    private val sessionRepository: TokenApi,
    dispatcherProvider: DispatcherProvider
) : UseCase<CommissionParams, Result<Commission>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: CommissionParams): Result<Commission> {
        // A session failure is returned unchanged, so the submit service is only called after a
        // successful session fetch.
        return when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> commissionRepository.submit(
                result.data,
                params.amount,
                params.cashInType,
                params.serviceName
            )
            is Result.Failure -> result
        }
    }
}
