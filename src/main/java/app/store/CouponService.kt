/*
 * Suspending contract that redeems a coupon code for an amount, yielding Charge.
 */
package app.store

import app.result.Result
import app.model.Charge
import app.model.Session

interface CouponService {
  suspend fun redeemCoupon(session: Session, code: String, amount: Double): Result<Charge>

}
