/*
 * Validates a customer against the remote validation API and prepares SessionStore for later
 * document calls. validateCustomer fetches the Session and sends its wallet, fingerprint id and
 * SIM serial together with a parameter map. On success it saves the returned sessionId and the
 * caller's inputData into SessionStore, and returns the response's srnCountDownTimer as the Int
 * result.
 */
package customerservice.di

import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import api.session.SessionStore
import api.session.TokenApi
import app.model.Session
import app.customerservice.api.CustomerValidationService
import app.util5.ErrorWrapper
import com.prinonia.businessapp.customerservice.data.remote.customervalidation.CustomerValidationApiService
import com.prinonia.businessapp.customerservice.data.remote.customervalidation.CustomerValidationRequest
import customer.params.CustomerValidationParam
import javax.inject.Inject

class CustomerValidationRepositoryImpl @Inject constructor(
    private val apiService: CustomerValidationApiService,
    private val aggregatorCacheRepository: SessionStore,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
) : CustomerValidationService {

    private fun buildValidationRequest(
        session: Session,
        param: CustomerValidationParam
    ): CustomerValidationRequest = CustomerValidationRequest(
        wallet = session.walletValue,
        fingerPrintId = session.fingerPrintIdValue,
        simSerial = session.simSerialValue,
        params = buildMap {
            // "service" goes in first, so an inputData entry with the same key replaces it:
            // inputData {"service" to "X"} sends service = "X".
            put("service", param.serviceCodeValue)
            putAll(param.inputData)
        }
    )

    override suspend fun validateCustomer(customerValidationParam: CustomerValidationParam): Result<Int> {
        // A session failure is returned unchanged; only exceptions from the request or the saves
        // reach errorMapper.
        val session = when (val sessionResult = sessionRepository.fetchSession()) {
            is Success -> sessionResult.data
            is Failure -> return sessionResult
        }
        return try {
            val response = buildValidationRequest(session, customerValidationParam).let { req -> apiService.validateCustomer(req) }
            aggregatorCacheRepository.saveValues(mapOf("sessionId" to response.sessionId))
            // The input entries are stored after the sessionId, and only when the request
            // succeeded.
            aggregatorCacheRepository.saveValues(customerValidationParam.inputData)
            Success(response.srnCountDownTimer)
        } catch (e: Throwable) {
            Failure(errorMapper.map(e))
        }
    }
}
