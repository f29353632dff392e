package app.di.factories

import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.model.Product
import app.result.Result
import app.store.ProductRepository

/**
 * Use case responsible for retrieving the complete customer information list.
 *
 * This operation fetches all customer-related product information
 * from the repository layer and executes on the IO dispatcher.
 */
class GetCustomerInfoListUseCase @Inject constructor(
    private val customerInfoRepository: ProductRepository,
    dispatcherProvider: DispatcherProvider
) : UseCase<Unit, Result<List<Product>>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {
    /**
     * Unlike the session-based use cases, this calls the repository without fetching a session
     * first. Its Result, success or failure, is returned unchanged.
     */
    override suspend fun run(params: Unit): Result<List<Product>> =
        customerInfoRepository.listProducts()
}
