package app.di.factories

import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.model2.Aggregator
import app.payment.params.CustomerParam
import app.result.Result
import app.store.ProductRepository

/**
 * Use case for retrieving the complete customer information.
 *
 * This use case requires an authenticated user session. It first retrieves
 * the current session, then fetches the customer's complete profile.
 *
 * **Important:**
 * If the session cannot be retrieved, the session failure is returned
 * without attempting to fetch customer info.
 */
class GetCustomerInfoUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val customerInfoRepository: ProductRepository,
    dispatcherProvider: DispatcherProvider
) : UseCase<CustomerParam, Result<Aggregator>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {
    /**
     * Registration runs only once a session is obtained, using that session value. A session
     * Failure is returned as the same object, so the result type alone does not show which step
     * failed.
     */
    override suspend fun run(params: CustomerParam): Result<Aggregator> =
        when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> customerInfoRepository.registerCustomer(sessionResult.value, params)
            is Result.Failure -> sessionResult
        }
}
