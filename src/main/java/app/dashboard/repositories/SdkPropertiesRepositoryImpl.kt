/*
 * Produces the registration request that a youth registration SDK needs, built from a
 * server-issued token plus account, profile, device and location data. initialize first calls
 * fetchSdkToken, which reads the session, turns its wallet, fingerprint id and SIM serial plus the
 * caller's service and id type into an initializer request, and returns the token from the
 * response. Only when a token exists does initialize fetch account and profile in parallel on the
 * IO dispatcher, read the device and stored location, and assemble device info and the request.
 * Errors come back as Result.Failure rather than being thrown: a session failure passes through
 * unchanged, a thrown error goes through errorMapper, and an account or profile failure becomes
 * the generic message.
 */
package app.dashboard.repositories

import app.result.Result
import api.session.AccountRepository
import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.error2.ApiException
import app.model.Session
import app.prefs.SessionPreferenceContract
import app.qualifiers.GenericErrorMessage
import app.remote.api.YouthRegistrationSdkApi
import app.model.Device
import app.util5.ErrorWrapper
import com.prinonia.businessapp.accountregistration.data.remote.sdkinitializer.SdkInitializerApiService
import com.prinonia.businessapp.accountregistration.data.remote.sdkinitializer.SdkInitializerRequest
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import params.SdkInitializerParam

/**
 * The injected genericErrorMessage serves as both message and desc of the failure returned when
 * account or profile lookups fail.
 */
class SdkPropertiesRepositoryImpl @Inject constructor(
    private val sdkInitializerApiService: SdkInitializerApiService,
    private val sessionRepository: TokenApi,
    private val appSettingsRepository: AccountRepository,
    private val device: Device,
    private val sessionPreference: SessionPreferenceContract,
    private val errorMapper: ErrorWrapper,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage
    private val genericErrorMessage: String,
) : YouthRegistrationSdkApi {

    /**
     * Copies three session fields and two parameter fields into the request, with no I/O.
     */
    private fun createSdkInitializerRequest(
        session: Session, sdkInitializerParam: SdkInitializerParam,
    ): SdkInitializerRequest {
        return SdkInitializerRequest(
            wallet = session.walletValue,
            fingerPrintId = session.fingerPrintIdValue,
            simSerial = session.simSerialValue,
            service = sdkInitializerParam.service,
            idType = sdkInitializerParam.idType
        )
    }

    /**
     * A token failure is returned at once, so no account, profile or location lookups run.
     */
    override suspend fun initialize(sdkInitializerParam: SdkInitializerParam): Result<PigeonYouthRegistrationApi.RegistrationRequest> {
        val tokenResult = fetchSdkToken(sdkInitializerParam)
        if (tokenResult is Result.Failure) return tokenResult

        // withContext waits for every async child, and an exception thrown inside any of them
        // cancels the others and leaves initialize as an exception rather than a Failure.
        return withContext(dispatcherProvider.ioDispatcher()) {

            // Launch all lookups in parallel using async
            val appSettingsDeferred =
                async { appSettingsRepository.fetchAccount() }
            val appInfoDeferred =
                async { appSettingsRepository.fetchProfile() }
            // device is an injected value, so this async only wraps it.
            val deviceInfoDeferred =
                async { device }

            // Non-suspendable properties
            val locationDataDeferred = async { sessionPreference.getLocation() }


            // Await results
            val appSettingsResult = appSettingsDeferred.await()
            val appInfoResult = appInfoDeferred.await()
            val deviceInfoResult = deviceInfoDeferred.await()

            val currentLocation = locationDataDeferred.await()

            // Build RegistrationRequest if app settings and app info succeeded
            if (appSettingsResult is Result.Success && appInfoResult is Result.Success) {
                // The OS version is sent as the API version, and latitude and longitude are sent
                // as their toString forms.
                val deviceInfoRequest = PigeonYouthRegistrationApi.DeviceInfo.DeviceInfoBuilder().withDeviceModel(deviceInfoResult.model)
                    .withSdkVersion("2.2.2").withApiVersion(deviceInfoResult.osVersion)
                    .withLatitude(currentLocation.latitude.toString())
                    .withLongitude(currentLocation.longitude.toString()).withUserId("+88")
                    .withIpAddress(deviceInfoResult.localIp).build()


                // A null profile value gives an empty app version and a false extra flag, which is
                // true only when flavour equals "prod". The cast on tokenResult holds because
                // failures returned earlier.
                val registrationRequest =
                    PigeonYouthRegistrationApi.RegistrationRequest.RegistrationRequestBuilder().withDeviceFingerprint(deviceInfoResult.fingerprint)
                        .withCountryCode("+88").withAppVersion(appInfoResult.value?.version.orEmpty())
                        .withDeviceInfo(deviceInfoRequest).withJwtToken((tokenResult as Result.Success<String>).value)
                        .withProfileKey(fetchLocale()).withExtraFlag(
                            appInfoResult.value?.flavour == "prod"
                        )
                        .withUseMock(false).withShouldLogApi(
                            false
                        )
                        .withProxyEnabled(false).withCharlesProxyUrl("")
                        .withRegistrationMode(PigeonYouthRegistrationApi.NativeRegistrationMode.ASSISTED)
                        .withLanguageCode(appSettingsResult.value.language.lang).build()

                Result.Success(registrationRequest)
            } else {
                // Return a generic failure if app settings or app info could not be fetched
                Result.Failure(ApiException(message = genericErrorMessage, desc = genericErrorMessage))
            }
        }
    }

    /**
     * Returns null in every case, so the request's profile key is always null.
     */
    private fun fetchLocale(): String? = null

    override suspend fun fetchSdkToken(sdkInitializerParam: SdkInitializerParam): Result<String> =
        withContext(dispatcherProvider.ioDispatcher()) {
            // A session failure is returned unchanged and the initializer service is never called.
            val sessionResult = sessionRepository.fetchSession()
            // return early if the session could not be fetched
            val session = when (sessionResult) {
                is Result.Success -> sessionResult.value
                is Result.Failure -> return@withContext sessionResult
            }
            // Any Throwable from building the request or calling the service is turned into a
            // failure by errorMapper.toFailure.
            return@withContext try {
                val request = createSdkInitializerRequest(session, sdkInitializerParam)
                val response = sdkInitializerApiService.getSdkInitializer(request)
                Result.Success(response.token)
            } catch (e: Throwable) {
                Result.Failure(errorMapper.toFailure(e))
            }

        }
}
