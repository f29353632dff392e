/*
 * Suspending contract for product access: listing, lookup by id, ownership checks, store status
 * and customer registration, each wrapped in Result.
 */
package app.store

import app.result.Result
import app.model.Product
import app.model.Session
import app.model2.Aggregator
import app.payment.params.CustomerParam
import kotlinx.coroutines.flow.SharedFlow

interface ProductRepository {
  suspend fun isProductOwned(product: Product): Result<Boolean>

  suspend fun listProducts(): Result<List<Product>>

  suspend fun getProductById(id: String): Result<Product>

  suspend fun getStoreStatus(): Result<Unit>

  suspend fun registerCustomer(session: Session, customerParam: CustomerParam): Result<Aggregator>

  /**
   * The flow arrives inside Result, so obtaining the stream can itself fail.
   */
  suspend fun observeProducts(): Result<SharedFlow<List<Product>>>
}
