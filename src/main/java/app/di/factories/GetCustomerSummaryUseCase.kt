/*
 * Wraps the repository's store-status check as a use case that takes no input and whose result
 * reports only success or failure.
 */
package app.di.factories

import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.result.Result
import app.store.ProductRepository

class GetCustomerSummaryUseCase @Inject constructor(
    private val customerInfoRepository: ProductRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<Unit, Result<Unit>>(dispatcherProvider.ioDispatcher()) {
    /**
     * The repository's Result is returned unchanged.
     */
    override suspend fun run(params: Unit): Result<Unit> =
        customerInfoRepository.getStoreStatus()
}
