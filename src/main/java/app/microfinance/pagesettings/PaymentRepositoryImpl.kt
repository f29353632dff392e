/*
 * Sends a payment init request for the products in the payment parameters, using the session id
 * read from the session store, and returns the server's request id. Session and payment fields are
 * packed into a PaymentRequest, along with an ordered map of product amounts. Both the success and
 * failure paths build a map with a reformatted update time and pass it to the store's
 * removeValues. The success path also includes the request id.
 */
package app.microfinance.pagesettings

import api.session.SessionStore
import com.prinonia.businessapp.microfinance.data.remote.payment.PaymentApiService
import com.prinonia.businessapp.microfinance.data.remote.payment.PaymentRequest
import app.result.Result
import app.store.PaymentTokenService
import app.util5.ErrorWrapper
import javax.inject.Inject
import app.model.Product
import app.payment.params.PaymentParam
import app.model.Session
import app.common.reformatDateString

/**
 * Starts a payment for the products of the payment parameters.
 *
 * The update time is saved to the aggregator cache on success and on failure; the request id
 * is saved only on success.
 */
class PaymentRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService,
    private val aggregatorCacheRepository: SessionStore,
    private val errorMapper: ErrorWrapper
) : PaymentTokenService {

    // Maps each product id to its amount, keeping the product order.
    private fun productAmounts(products: List<Product>): Map<String, Double> {
        // LinkedHashMap keeps the products' order. For a duplicate id the later amount wins, but
        // the key keeps its first position.
        val amounts = LinkedHashMap<String, Double>()
        products.forEach { product ->
            amounts[product.id] = product.amount
        }
        return amounts
    }

    private fun buildPaymentRequest(
        session: Session,
        paymentParam: PaymentParam
    ): PaymentRequest {
        // PaymentRequest receives these positionally, so the argument order below must match its
        // constructor's parameter order.
        val reference = paymentParam.pinNonce
        val accountId = paymentParam.encryptedPin
        val count = paymentParam.geofence.allowedDistance
        val amount = paymentParam.geofence.deviatedDistance
        val description = paymentParam.geofence.trxOutsideAgentLocation
        val amounts = productAmounts(paymentParam.products)
        return PaymentRequest(
            session.wallet,
            session.fingerPrintId,
            session.simSerial,
            accountId,
            reference,
            description,
            amount,
            count,
            amounts
        )
    }

    override suspend fun createPaymentToken(
        session: Session,
        paymentParam: PaymentParam
    ): Result<String> {
        return try {
            // The token comes from the "sessionId" entry that registerCustomer in the customer
            // info repository passes to the same store.
            val token = aggregatorCacheRepository.get().lookup("sessionId").toString()
            val code = paymentParam.code
            val params = buildPaymentRequest(session, paymentParam)

            val paymentTokenResponse = paymentApiService.initPayment(
                sessionId = token,
                code = code,
                paymentRequest = params,
            )

            val updateToken = buildMap {
                // The update time goes through reformatDateString before it is stored.
                put("updateTime", paymentTokenResponse.updateTime.reformatDateString())
                put("requestId", paymentTokenResponse.requestId)
            }
            aggregatorCacheRepository.removeValues(updateToken)
            Result.Success(paymentTokenResponse.requestId)
        } catch (t: Throwable) {
            // The mapped failure object supplies the update time on the error path, so the store
            // is written even when the request fails.
            val paymentError = errorMapper.toFailure(t)
            val updateToken = buildMap {
                put("updateTime", paymentError.updateTime.reformatDateString())
            }
            aggregatorCacheRepository.removeValues(updateToken)
            Result.Failure(paymentError)
        }
    }

}
