/*
 * Suspending fetch of the product list for a ProductParam, wrapped in a Result.
 */
package app.session.api

import app.result.Result
import app.dashboard.params.ProductParam
import app.finance.Product

interface ProductSource {
    suspend fun fetchProducts(
        productParam: ProductParam
    ): Result<List<Product>>
}
