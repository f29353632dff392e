package app.microfinance.pagesettings

import api.session.SessionStore
import app.model.Charge
import app.model.Session
import app.result.Result
import app.store.CouponService
import app.util5.ErrorWrapper
import com.prinonia.businessapp.microfinance.data.remote.charge.ChargeApiService
import com.prinonia.businessapp.microfinance.data.remote.charge.ChargeRequest
import javax.inject.Inject

/**
 * Asks the partner for the charge of an installment amount (pre-validation), in the session that
 * the customer lookup stored under "sessionId", as PaymentRepositoryImpl does for the payment.
 */
class ChargeRepositoryImpl @Inject constructor(
    private val chargeApiService: ChargeApiService,
    private val aggregatorCacheRepository: SessionStore,
    private val errorMapper: ErrorWrapper
) : CouponService {

    /**
     * The amount and code go to the partner unchanged. The wallet, fingerprint id and SIM serial
     * come from the session.
     */
    override suspend fun redeemCoupon(session: Session, code: String, amount: Double): Result<Charge> {
        // Every failure, from the store lookup, the call or building the Charge, becomes a
        // Result.Failure. Nothing is thrown to the caller.
        return try {
            val response = chargeApiService.getMicrofinanceCharge(
                sessionId = aggregatorCacheRepository.get().lookup("sessionId").toString(),
                code = code,
                chargeRequest = ChargeRequest(session.wallet, session.fingerPrintId, session.simSerial, amount)
            )
            // Charge takes the response's amount, charge and total amount in that order.
            Result.Success(Charge(response.amount, response.charge, response.totalAmount))
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }
}
