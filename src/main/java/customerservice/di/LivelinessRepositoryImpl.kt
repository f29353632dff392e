/*
 * Starts a liveness session for the signed-in user. It fetches the user session, then sends its
 * wallet, fingerprint and SIM values, together with the stored session id, to
 * livelinessApiService.initBEyeSession. The response becomes a BEyeSession with its mapped gesture
 * challenges. That object and the response's field map are passed to
 * aggregatorCacheRepository.removeValues before the BEyeSession is returned. Exceptions anywhere
 * on this path become Result.Failure via errorMapper, and a failed session lookup is returned
 * unchanged.
 */
package customerservice.di

import api.session.SessionStore
import api.session.TokenApi
import app.customerservice.api.CustomerInfoService
import app.midator.model.BEyeSession
import app.model.UserSession
import app.util5.ErrorWrapper
import com.prinonia.businessapp.customerservice.data.remote.liveliness.InitBEyeSessionRequest
import com.prinonia.businessapp.customerservice.data.remote.liveliness.InitBEyeSessionResponse
import com.prinonia.businessapp.customerservice.data.remote.liveliness.LivelinessApiService
import javax.inject.Inject
import app.result.Result

class LivelinessRepositoryImpl @Inject constructor(
    private val livelinessApiService: LivelinessApiService,
    private val sessionRepository: TokenApi,
    private val aggregatorCacheRepository: SessionStore,
    private val errorMapper: ErrorWrapper,
) : CustomerInfoService {

    /**
     * Maps the challenges one to one and keeps their order, so an empty list gives an empty list.
     * tutorialTimeoutInSeconds is carried over as tutorialTimerSeconds.
     */
    private fun List<InitBEyeSessionResponse.GestureChallenge>.mapGestureChallenges(): List<BEyeSession.GestureChallenge> {
        return map { gestureChallenge ->
            BEyeSession.GestureChallenge(
                serial = gestureChallenge.serial,
                challengeName = gestureChallenge.challengeName,
                instructionHeaderText = gestureChallenge.instructionHeaderText,
                instructionBodyText = gestureChallenge.instructionBodyText,
                instructionFooterText = gestureChallenge.instructionFooterText,
                tutorialTimerSeconds = gestureChallenge.tutorialTimeoutInSeconds,
                instructionImageUrl = gestureChallenge.instructionImageUrl
            )
        }
    }

    private fun UserSession.buildInitBEyeSessionRequest(): InitBEyeSessionRequest =
        InitBEyeSessionRequest(
            msisdn = walletValue,
            fingerPrintId = fingerPrintIdValue,
            simSerial = simSerialValue
        )

    /**
     * Reads the "sessionId" entry from the store on every call and sends whatever it holds,
     * converted with toString.
     */
    private fun getSessionId(): String = aggregatorCacheRepository.get().lookup("sessionId").toString()

    override suspend fun fetchCustomerInfo(): Result<BEyeSession> =
        when (val userSession = sessionRepository.fetchSession()) {
            is Result.Success -> userSession.value.runCatching {
                val initBEyeSessionRequest = buildInitBEyeSessionRequest()
                // The arguments are, in order: the stored session id, the literal "2.2.2" and the
                // request built from the session.
                val initBEyeSessionResponse = livelinessApiService.initBEyeSession(
                    getSessionId(),
                    "2.2.2",
                    initBEyeSessionRequest
                )
                val bEyeSession = BEyeSession(
                    challenges = initBEyeSessionResponse.bEyeGestureChallenges.mapGestureChallenges(),
                    accessToken = initBEyeSessionResponse.bEyeAccessToken,
                    baseUrl = initBEyeSessionResponse.bEyeBaseUrl,
                    expireInSeconds = initBEyeSessionResponse.bEyeSessionExpiresInSeconds,
                )
                // bEyeSession is put in first and the response fields are added after it. A field
                // map key named "bEyeSession" would replace that first entry.
                val resultMap = buildMap<String, Any> {
                    put("bEyeSession", bEyeSession)
                    putAll(initBEyeSessionResponse.asFieldMap())
                }
                // This runs inside runCatching, so if removeValues throws, the call returns a
                // failure even though initBEyeSession succeeded.
                aggregatorCacheRepository.removeValues(resultMap)
                bEyeSession
            }.fold(
                onSuccess = { aggregatorResult -> Result.Success(aggregatorResult) },
                onFailure = { error -> Result.Failure(errorMapper.toFailure(error)) }
            )

            is Result.Failure -> userSession
        }

}
