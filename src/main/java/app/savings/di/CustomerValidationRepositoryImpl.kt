/*
 * Validates a customer's wallet number against a remote service. It returns the session id from
 * the response, paired with the customer's savings schemes. The flow first fetches the current
 * session from TokenApi and passes a failed session result back unchanged. On success it builds a
 * request from the session identifiers and the customer number, calls the validation API and maps
 * the scheme DTOs into domain SavingsScheme objects. Throwables from building, calling or mapping
 * become Result.Failure through the error mapper.
 */
package app.savings.di

import app.result.Result
import api.session.TokenApi
import javax.inject.Inject
import app.finance.SavingsScheme
import app.model.UserSession
import app.session.api.CustomerAccountSource
import app.util5.ErrorWrapper
import com.prinonia.businessapp.savings.data.remote.customervalidation.CustomerValidationApiService
import com.prinonia.businessapp.savings.data.remote.customervalidation.CustomerValidationRequest
import com.prinonia.businessapp.savings.data.remote.customervalidation.CustomerValidationResponse

class CustomerValidationRepositoryImpl @Inject constructor(

    private val customerValidationApiService : CustomerValidationApiService,

    private val sessionRepository : TokenApi,

    private val errorMapper       : ErrorWrapper

) : CustomerAccountSource {

    private fun buildValidationRequest(

        session           : UserSession,

        customerMsisdn2   : String

    ) = CustomerValidationRequest(

        wallet            = session.walletValue,

        fingerPrintId     = session.fingerPrintIdValue,

        simSerial         = session.simSerialValue,

        params            = CustomerValidationRequest.Params(

            customerWallet  = customerMsisdn2

        )

    )

    /**
     * Copies each DTO field one-to-one and keeps the list order, so an empty list yields an empty
     * list.
     */
    private fun mapSchemes(

        schemes : List<CustomerValidationResponse.SavingsSchemeDto>

    ): List<SavingsScheme> = schemes.map {

        SavingsScheme(

            id           = it.id,

            displayOrder = it.displayOrder,

            title        = it.title,

            description  = it.description,

            logoUrl      = it.logoUrl

        )

    }

    /**
     * fetchSession runs outside the try block, so an exception it throws propagates to the caller
     * and is not converted into a Failure.
     */
    override suspend fun fetchCustomerAccounts(

        customerMsisdn    : String

    ): Result<Pair<String, List<SavingsScheme>>> = when (val sessionResult = sessionRepository.fetchSession()) {

        is Result.Failure -> sessionResult

        is Result.Success -> try {

            val request  = buildValidationRequest(sessionResult.data, customerMsisdn)

            val response = customerValidationApiService.validateCustomer(request)

            Result.Success(

                Pair(

                    response.sessionId,

                    mapSchemes(response.savingsSchemes)

                )

            )

        } catch (throwable: Throwable) {

            Result.Failure(errorMapper.toFailure(throwable))

        }

    }

}
