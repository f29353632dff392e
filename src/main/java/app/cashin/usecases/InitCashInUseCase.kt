/*
 * Starts a cash-in inquiry on the IO dispatcher by handing the session data and the whole params
 * object to the inquiry service.
 */
package app.cashin.usecases

import api.session.TokenApi
import app.cashin.CashIn
import cashin.params.CashInParams
import cashin.service.CashInInquiryService
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.domain.usecases.UseCase

/**
 * Fetches the current session and initiates a cash-in request with it.
 */
class InitCashInUseCase @Inject constructor(
    private val cashInRepository: CashInInquiryService,
    private val sessionRepository: TokenApi,
    dispatcherProvider: DispatcherProvider
) : UseCase<CashInParams, Result<CashIn>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: CashInParams): Result<CashIn> {
        // The session Failure is returned as it is. It is already a valid Result<CashIn>, so no
        // conversion is needed, and the inquiry service is skipped.
        return when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> cashInRepository.inquire(result.data, params)
            is Result.Failure -> result
        }
    }
}
