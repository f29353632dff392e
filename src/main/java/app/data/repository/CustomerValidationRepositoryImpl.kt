/*
 * Validates a customer with a partner. validateCustomer builds a request from the session's
 * wallet, fingerprint and SIM serial values plus the customer wallet, nid, partner code and
 * optional fields, then sends it to the validation service. On success it returns the response's
 * transaction reference id and remittance session id as a CustomerValidation. Anything thrown on
 * the way becomes Result.Failure.
 */
package app.data.repository

import app.result.Result
import repository.CustomerValidationRepository
import app.model.Session
import app.payment3.CustomerValidation
import app.util5.ErrorWrapper
import com.prinonia.businessapp.remittance.data.remote.validation.CustomerValidationApiService
import com.prinonia.businessapp.remittance.data.remote.validation.CustomerValidationRequest
import javax.inject.Inject

/**
 * Data layer implementation of [CustomerValidationRepository].
 *
 * Delegates to the Retrofit [CustomerValidationApiService], builds a [CustomerValidationRequest] payload using the active [Session],
 * and maps the transient remote response to the domain [CustomerValidation] model. Exceptions are mapped to domain
 * failures via [ErrorWrapper].
 */
class CustomerValidationRepositoryImpl @Inject constructor(
    private val customerValidationApiService: CustomerValidationApiService,
    private val errorMapper: ErrorWrapper
) : CustomerValidationRepository {

    /**
     * The optional map goes into the request as given, so whatever extra key-value pairs the
     * caller supplies are sent as they are.
     */
    private fun buildCustomerValidationRequest(
        session: Session,
        customerWallet: String,
        nid: String,
        partnerCode: String,
        optional: Map<String, Any>
    ): CustomerValidationRequest {
        return CustomerValidationRequest(
            wallet = session.walletValue,
            fingerPrintId = session.fingerPrintIdValue,
            simSerial = session.simSerialValue,
            customerWallet = customerWallet,
            nid = nid,
            partnerCode = partnerCode,
            optional = optional
        )
    }

    override suspend fun validateCustomer(
        session: Session,
        partnerCode: String,
        customerWallet: String,
        nid: String,
        optional: Map<String, Any>
    ): Result<CustomerValidation> {
        return try {
            // Arguments are passed by position in the builder's order (session, customerWallet,
            // nid, partnerCode, optional), which differs from validateCustomer's own order where
            // partnerCode comes first; swapping two String positions would still compile but fill
            // the wrong fields.
            val request = buildCustomerValidationRequest(session, customerWallet, nid, partnerCode, optional)
            val response = customerValidationApiService.validateCustomer(request)
            
            Result.Success(
                CustomerValidation(
                    transactionReferenceId = response.transactionReferenceId,
                    remittanceSessionId = response.remittanceSessionId
                )
            )
        } catch (t: Throwable) {
            // Every Throwable from request building or the network call lands here, so callers
            // only ever see a Result.
            Result.Failure(errorMapper.toFailure(t))
        }
    }

}
