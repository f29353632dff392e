/*
 * Asks the repository whether a given product is owned, returning the answer as a Result<Boolean>
 * and handing the IO dispatcher to the UseCase base.
 */
package app.di.factories

import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.model.Product
import app.result.Result
import app.store.ProductRepository

class ValidateCustomerUseCase @Inject constructor(
    private val customerInfoRepository: ProductRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<Product, Result<Boolean>>(dispatcherProvider.ioDispatcher()) {
    /**
     * A Success holding false and a Failure are separate outcomes that callers must handle
     * differently.
     */
    override suspend fun run(params: Product): Result<Boolean> =
        customerInfoRepository.isProductOwned(params)
}
