/*
 * Fetches the list of savings products for a request, but only after getting a user session from
 * the token source. It builds one request body from the session's identity fields and the
 * parameter's map. That body goes to the remote product service together with a session key and a
 * scheme id, both taken from the parameter. Each returned entry is then mapped into the app's
 * Product model. A failed session lookup is returned unchanged. Any exception thrown while
 * building the request, calling the service or mapping the result becomes a Failure through the
 * error wrapper.
 */
package app.savings.di

import api.session.TokenApi
import app.dashboard.params.ProductParam
import app.finance.Product
import app.model.UserSession
import app.result.Result
import app.session.api.ProductSource
import app.util5.ErrorWrapper
import com.prinonia.businessapp.savings.data.remote.product.ProductApiService
import com.prinonia.businessapp.savings.data.remote.product.ProductRequest
import com.prinonia.businessapp.savings.data.remote.product.ProductResponse
import javax.inject.Inject

class ProductRepositoryImpl @Inject constructor(
    private val productApiService: ProductApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper
) : ProductSource {
    /**
     * Returns Success with the mapped list or a Failure. The remote call is made only when the
     * session lookup succeeds.
     */
    override suspend fun fetchProducts(productParam: ProductParam): Result<List<Product>> {
        val sessionResult = sessionRepository.fetchSession()

        return when (sessionResult) {
            is Result.Success -> {
                val session = sessionResult.value
                val sessionKey = productParam.getSessionKey()
                val uri = productParam.getSchemeId()

                // Wraps request building, the suspend call and the mapping, so an exception from
                // any of them becomes a Failure instead of escaping this function.
                runCatching {
                    val request = buildProductRequest(session, productParam)
                    // The mapping keeps the response order, and an empty products list gives
                    // Success with an empty list.
                    val products = productApiService.fetchProducts(sessionKey, uri, request).products
                        .map { mapProduct(it) }
                    Result.Success(products)
                }.getOrElse { throwable ->
                    Result.Failure(errorMapper.toFailure(throwable))
                }
            }
            is Result.Failure -> sessionResult
        }
    }

    private fun buildProductRequest(session: UserSession, productParam: ProductParam): ProductRequest {
        return ProductRequest(
            wallet = session.wallet,
            fingerPrintId = session.fingerPrintId,
            simSerial = session.simSerial,
            params = productParam.getParamMap()
        )
    }

    /**
     * A null interest rate becomes an empty string, while a value such as 7.5 becomes "7.5". Every
     * other field passes through unchanged.
     */
    private fun mapProduct(response: ProductResponse.Product): Product {
        return Product(
            interestRate = (response.interestRate)?.toString() ?: "",
            mostPopular = response.mostPopular,
            organizationCode = response.organizationCode,
            organizationLogo = response.organizationLogo,
            organizationName = response.organizationName,
            organizationType = response.organizationType,
            productId = response.productId,
            totalPayout = response.totalPayout
        )
    }
}
