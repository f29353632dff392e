/*
 * Runs two session-bound SRN calls: one asks the server for a retry time and one validates an SRN
 * and resolves the reply to a Mode. Both fetch the session first and return a session failure
 * unchanged. On success they read a session id from the SessionStore and send it with a request
 * built from the session's wallet, fingerprint and SIM serial values. Validation also removes
 * entries from the store, keyed by the response's map, once its result is built. Any exception
 * inside either try block becomes a Failure through errorMapper.
 */
package customerservice.di

import api.session.SessionStore
import api.session.TokenApi
import app.customerservice.api.SrnValidationService
import models.SrnValidationRequest
import javax.inject.Inject
import app.midator.model.RetrySrnResult
import app.model.Session
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.customerservice.data.remote.srn.SrnApiService
import com.prinonia.businessapp.customerservice.data.remote.srn.retry.RetrySrnRequest
import com.prinonia.businessapp.customerservice.data.remote.srn.validate.ValidateSrnRequest
import com.prinonia.businessapp.customerservice.domain.entities.Mode

class SrnRepositoryImpl @Inject constructor(
    private val srnApiService: SrnApiService,
    private val sessionRepository: TokenApi,
    private val aggregatorCacheRepository: SessionStore,
    private val errorMapper: ErrorWrapper,
) : SrnValidationService {

    private fun Session.toRetrySrnRequest(): RetrySrnRequest = RetrySrnRequest(
        walletValue,
        fingerPrintIdValue,
        simSerialValue
    )

    /**
     * This is called inside each try block, so an error while reading the store is returned as a
     * Failure.
     */
    private fun getSessionId(): String {
        val data = aggregatorCacheRepository.get()
        return data.lookup("sessionId").toString()
    }

    override suspend fun fetchSrnInfo(): Result<RetrySrnResult> {
        return when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> {
                try {
                    val data = getSessionId()

                    val response = srnApiService.retrySrn(
                        sessionId = data,
                        request = result.value.toRetrySrnRequest()
                    )
                    // Only the retry time is taken from the response.
                    Result.Success(RetrySrnResult(retryTime = response.retryTime))
                } catch (error: Throwable) {
                    Result.Failure(errorMapper.toFailure(error))
                }
            }

            is Result.Failure -> result
        }
    }

    /**
     * The SRN goes last, after the same three session values used by the retry request.
     */
    private fun Session.toValidateSrnRequest(validateSrnParam: SrnValidationRequest): ValidateSrnRequest =
        ValidateSrnRequest(
            walletValue, fingerPrintIdValue, simSerialValue,
            validateSrnParam.srn
        )

    override suspend fun validateSrn(validateSrnParam: SrnValidationRequest): Result<Mode> {
        return when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> {
                try {
                    val data = getSessionId()
                    val response = srnApiService.validateSrn(
                        sessionId = data,
                        request = result.value.toValidateSrnRequest(validateSrnParam)
                    )
                    // Unknown mode values fall back to automatic
                    Result.Success(
                        when (response.mode) {
                            // For example, a reply whose mode equals Mode.MANUAL.value gives
                            // MANUAL, while an empty string gives AUTOMATIC.
                            Mode.AUTOMATIC.value -> Mode.AUTOMATIC
                            Mode.MANUAL.value -> Mode.MANUAL
                            else -> Mode.AUTOMATIC
                        }
                    ).also {
                        // This removal still runs inside the try block, so if it throws, the
                        // caller gets a Failure even though validation on the server worked.
                        aggregatorCacheRepository.removeValues(
                            response.toMap()
                        )
                    }
                } catch (error: Throwable) {
                    Result.Failure(errorMapper.toFailure(error))
                }
            }

            is Result.Failure -> result
        }
    }
}
