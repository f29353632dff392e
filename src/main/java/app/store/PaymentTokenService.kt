/*
 * Suspending contract turning a session and payment parameters into a string token.
 */
package app.store

import app.result.Result
import app.model.Session
import app.payment.params.PaymentParam

interface PaymentTokenService {

  suspend fun createPaymentToken(session: Session, paymentParam: PaymentParam): Result<String>

}
