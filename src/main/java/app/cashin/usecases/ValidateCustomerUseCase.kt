/*
 * Confirms a customer for cash-in on the IO dispatcher. After a successful session fetch, it sends
 * the session data, customer wallet, amount and cash-in type to the confirm service and returns
 * its Unit result.
 */
package app.cashin.usecases

import api.session.TokenApi
import cashin.params.CustomerValidationParams
import cashin.service.CashInConfirmService
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.domain.usecases.UseCase

class ValidateCustomerUseCase @Inject constructor(
    private val customerValidationRepository: CashInConfirmService,
    private val sessionRepository: TokenApi,
    dispatcherProvider: DispatcherProvider
) : UseCase<CustomerValidationParams, Result<Unit>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: CustomerValidationParams): Result<Unit> {
        // A failed session fetch short-circuits here, so confirm is never called and the caller
        // receives the session error.
        return when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> customerValidationRepository.confirm(
                result.data,
                params.customerWallet,
                params.amount,
                params.cashInType
            )
            is Result.Failure -> result
        }
    }
}
