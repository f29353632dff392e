/*
 * Fetches a customer's products from the customer info API, keeps them in memory for later lookups
 * and edits, and publishes the list to observers. registerCustomer must run first, because it
 * fills both the server snapshot and the working list that every other method reads.
 * isProductOwned edits the working list in place and getStoreStatus rebuilds it from the snapshot.
 * Each public method returns a Result, and exceptions are turned into Failure values through
 * errorMapper.
 */
package app.microfinance.pagesettings

import app.model2.Aggregator
import api.session.SessionStore
import com.prinonia.businessapp.microfinance.data.remote.customerinfo.CustomerInfoApiService
import com.prinonia.businessapp.microfinance.data.remote.customerinfo.CustomerInfoRequest
import app.result.Result
import app.store.ProductRepository
import app.util5.ErrorWrapper
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.model.Product
import app.payment.params.CustomerParam
import app.model.Session

/**
 * Loads the customer's products with [getCustomerInfo] and keeps them in memory.
 *
 * [productsTemp] holds the list as received from the server, [products] is the editable
 * copy that [updateProduct] changes and [getProducts] resets. Changes are published
 * through [getProductsFlow].
 */
class CustomerInfoRepositoryImpl @Inject constructor(
    private val customerInfoApiService: CustomerInfoApiService,
    private val aggregatorCacheRepository: SessionStore,
    private val errorMapper: ErrorWrapper
) : ProductRepository {

    /**
     * Holds the mapped server list and is written only by registerCustomer, so getStoreStatus
     * always has an untouched list to restore from.
     */
    private var productsTemp: List<Product> = emptyList()
    /**
     * Working list that is read by lookups and emitted to observers; it is always a separate copy,
     * so editing it never changes productsTemp.
     */
    private var products : MutableList<Product> = mutableListOf()
    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends and always succeeds, and a new
     * subscriber gets only the latest list.
     */
    private val listProducts = MutableSharedFlow<List<Product>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private fun buildRequestBody(
        session: Session,
        customerParam: CustomerParam
    ): Map<String, Any> {
        return CustomerInfoRequest(
            session.wallet,
            session.fingerPrintId,
            session.simSerial,
            customerParam
        ).toMap()
    }

    override suspend fun isProductOwned(
        product: Product
    ): Result<Boolean> {
        try {

            // Replaces every entry with a matching id, not just the first. If no id matches, the
            // list is unchanged, but it is still emitted and the method still returns
            // Success(true).
            products.forEachIndexed { index , item ->
                if(product.id == item.id){
                    products[index] = product
                }
            }

            // Emits the same mutable list instance, not a snapshot of it.
            listProducts.tryEmit(products)

            return Result.Success(true)
        } catch (t: Throwable) {
            return Result.Failure(errorMapper.toFailure(t))
        }
    }


    override suspend fun listProducts(): Result<List<Product>> {
        // Only products with isSelected set are returned, so an empty working list or no selected
        // product gives Success(emptyList()).
        return Result.Success(products.filter { product -> product.isSelected })
    }

    override suspend fun getProductById(id:String): Result<Product> {
        return try {
            // When ids are duplicated, find returns the first match.
            val product = products.find {
                it.id == id
            }
            product?.let {
                Result.Success(it)
            } ?: run {
                // A missing id becomes a Failure through the catch below; it is never thrown to
                // the caller.
                throw NullPointerException("Product not found")
            }
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }

    override suspend fun getStoreStatus(): Result<Unit> {
        // Discards all replacements made by isProductOwned, but does not emit, so observers keep
        // the edited list until the next emit.
        products = productsTemp.toMutableList()
        return Result.Success(Unit)
    }

    override suspend fun registerCustomer(
        session: Session,
        customerParam: CustomerParam,
    ): Result<Aggregator> {
        return try {
            // If this call throws, both lists keep their previous contents and the method returns
            // a Failure.
            val response = customerInfoApiService.getCustomerInfo(
                code = customerParam.code,
                map = buildRequestBody(session, customerParam)
            )
            // Each server item becomes one Product in the same order, so three response items give
            // three products.
            val productsList = response.products.map {
                Product(
                    id = it.productId,
                    name = it.productName,
                    price = it.actualAmount,
                    penaltyAmount = it.penaltyAmount,
                    receivableAmount = it.receivableAmount,
                    minAmount = it.minimumAmount,
                    minAmountAllowed = it.isPartialPaymentAllowed,
                    minimumAmountAllowed = it.isMandatory,
                    imageUrl = it.imageUrl
                )
            }
            productsTemp = productsList
            products = productsList.toMutableList()
            // These three store calls run in order, and then get() reads the store's resulting
            // state as the success value.
            aggregatorCacheRepository.removeValues(
                mapOf(
                    "sessionId" to response.sessionId
                )
            )
            aggregatorCacheRepository.removeValues(
                response.params
            )
            aggregatorCacheRepository.saveValues(
                customerParam.requestMap

            )
            Result.Success(
                aggregatorCacheRepository.get()
            )
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }

    override suspend fun observeProducts(): Result<SharedFlow<List<Product>>> {
        return try {
            // Pushes the current working list into the replay cache before the flow is returned,
            // so the first collector receives it at once.
            listProducts.tryEmit(products)
            Result.Success(listProducts)
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }
}
