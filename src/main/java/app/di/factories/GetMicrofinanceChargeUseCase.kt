package app.di.factories

import api.session.TokenApi
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.model.Charge
import app.payment.params.ChargeParam
import app.result.Result
import app.store.CouponService

/**
 * Use case for retrieving microfinance charge details.
 *
 * This use case first retrieves a valid authenticated
 * session, then requests the applicable microfinance charge.
 */
class GetMicrofinanceChargeUseCase @Inject constructor(
    private val chargeRepository: CouponService,
    private val sessionRepository: TokenApi
) : UseCase<ChargeParam, Result<Charge>>() {
    /**
     * No dispatcher is passed, so this runs on the UseCase default. A session Failure is rebuilt
     * around its value; only the organization id and amount reach the repository.
     */
    override suspend fun run(params: ChargeParam): Result<Charge> =
        when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> chargeRepository.redeemCoupon(
                sessionResult.value,
                params.organization.id,
                params.amount
            )

            is Result.Failure -> Result.Failure(sessionResult.value)
        }
}
