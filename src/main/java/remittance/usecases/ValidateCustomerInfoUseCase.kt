/*
 * Checks a customer against a partner by fetching a session and then sending the partner code,
 * wallet, national ID and optional fields to the validation repository. No dispatcher is given to
 * the UseCase base, and the repository's Result is returned directly.
 */
package remittance.usecases

import javax.inject.Inject
import app.payment3.CustomerValidation
import app.payment3.CustomerValidationParam
import repository.CustomerValidationRepository
import app.result.Result
import api.session.TokenApi
import app.domain.usecases.UseCase

class ValidateCustomerInfoUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val customerValidationRepository: CustomerValidationRepository
) : UseCase<CustomerValidationParam, Result<CustomerValidation>>() {
    override suspend fun run(params: CustomerValidationParam): Result<CustomerValidation> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                // The cast of optional checks only that it is a Map; because of type erasure, its
                // key and value types are not checked at run time.
                customerValidationRepository.validateCustomer(
                    session = sessionResult.value,
                    partnerCode = params.partner.code,
                    customerWallet = params.customer.wallet,
                    nid = params.customer.nid,
                    optional = @Suppress("UNCHECKED_CAST") (params.optional as Map<String, Any>)
                )
            }

            is Result.Failure -> {
                // The session error is rewrapped, so validation is never attempted without a
                // session.
                Result.Failure(sessionResult.error)
            }
        }
    }
}
