package app.di.factories

import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.model.Product
import app.result.Result
import app.store.ProductRepository

/**
 * Use case responsible for retrieving the customer information
 * associated with a specific customer key.
 *
 * This operation is executed on the IO dispatcher and fetches
 * customer-related data from the repository layer.
 */
class GetCustomerInfoByKeyUseCase @Inject constructor(
    private val customerInfoRepository: ProductRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<Product>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {
    /**
     * The String is passed straight through as the product id with no check, so an empty or
     * unknown key is handled only by getProductById.
     */
    override suspend fun run(params: String): Result<Product> =
        customerInfoRepository.getProductById(params)
}
