/*
 * Requests a remittance charge: run fetches a session, and only on success getRemittanceCharge
 * forwards the session value to the charge repository, along with the partner code, customer
 * wallet, amount, partner secret, remittance session id and optional map taken from ChargeParam.
 */
package remittance.usecases

import api.session.TokenApi
import app.domain.usecases.UseCase
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import app.model.Charge
import app.model.Session
import app.payment3.ChargeParam
import javax.inject.Inject
import repository.ChargeRepository

/**
 * No dispatcher is passed here, so the UseCase base is built through its no-argument constructor.
 */
class GetRemittanceChargeUseCase @Inject constructor(
    private val chargeRepository: ChargeRepository,
    private val sessionRepository: TokenApi,
) : UseCase<ChargeParam, Result<Charge>>(){

    private suspend fun getRemittanceCharge(
        session: Success<Session>,
        params: ChargeParam
    ): Result<Charge> {
        // The repository result is rewrapped as a new Success or Failure with the same value or
        // error; the cast of the optional map only has its unchecked warning suppressed.
        return when (val result = chargeRepository.getRemittanceCharge(
            session = session.value,
            partnerCode = params.partner.code,
            customerWallet = params.customer.wallet,
            amount = params.amount,
            partnerSecret = params.partnerSecret,
            remittanceSessionId = params.remittanceSessionId,
            optional = @Suppress("UNCHECKED_CAST") (params.optional as Map<String, Any>),
        )){
            is Success -> Success(result.value)
            is Failure -> Failure(result.error)
        }
    }

    override suspend fun run(params: ChargeParam): Result<Charge> {
        return when (val session = sessionRepository.fetchSession()) {
            is Success -> getRemittanceCharge(session, params)
            is Failure -> Failure(session.error)
        }
    }
}
