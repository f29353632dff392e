/*
 * Suspending contract for order operations keyed by an order code and a session. It covers an
 * availability check, a cancellation and several lookups, and each lookup returns its own page
 * type wrapped in Result.
 */
package app.store

import app.result.Result
import app.model.Session
import app.pages2.CustomerInputPage
import app.pages2.GardaLinPage
import app.pages2.PinInputPage
import app.pages2.ProductDetailsPage
import app.pages2.ProductsPage
import app.pages2.ZalviViaPage
import app.pages2.SubmissionSuccessPage
import app.pages2.SelneNixPage

interface TransactionGateway {

  /**
   * Needs neither session nor order code.
   */
  suspend fun isAvailable(): Result<Boolean>

  /**
   * Every lookup here takes the code first and the session second, the reverse of the
   * session-first order in the coupon service.
   */
  suspend fun getOrderStatus(code: String, session: Session): Result<ZalviViaPage>

  suspend fun getOrderDetails(code: String, session: Session): Result<SubmissionSuccessPage>

  suspend fun getOrderSummary(code: String, session: Session): Result<CustomerInputPage>

  /**
   * Unlike the lookups, cancellation reports only a Boolean rather than a page.
   */
  suspend fun cancelOrder(code: String, session: Session): Result<Boolean>

  suspend fun getOrderHistory(code: String, session: Session): Result<SelneNixPage>

  suspend fun getOrderItems(code: String, session: Session): Result<ProductsPage>

  suspend fun getOrderPayment(code: String, session: Session): Result<PinInputPage>

  suspend fun getOrderShipping(code: String, session: Session): Result<GardaLinPage>

  suspend fun getOrderRefund(code: String, session: Session): Result<ProductDetailsPage>
}
