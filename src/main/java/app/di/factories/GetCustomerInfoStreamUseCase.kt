package app.di.factories

import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.model.Product
import app.result.Result
import app.store.ProductRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case responsible for providing the customer information stream.
 *
 * This use case retrieves a reactive stream of customer-related product
 * data from the repository. Any updates will be emitted through the
 * returned Flow.
 *
 * This operation runs on the IO dispatcher.
 */
class GetCustomerInfoStreamUseCase @Inject constructor(
    private val customerInfoRepository: ProductRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<Unit, Result<Flow<List<Product>>>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {
    /**
     * The IO dispatcher covers only obtaining the Flow. Collection happens later in the
     * collector's coroutine, which this dispatcher does not govern. No session is fetched here.
     */
    override suspend fun run(params: Unit): Result<Flow<List<Product>>> =
        customerInfoRepository.observeProducts()
}
