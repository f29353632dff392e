package app.network

import app.location3.AuthService
import app.location3.LocationService
import app.location3.NetworkChecker
import app.model.AppInfo
import app.model.Device
import app.prefs.CorePreferenceContract
import app.prefs.SessionPreferenceContract
import app.screen.tracking.ScreenTracker
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * OkHttp Interceptor that adds the auth, app, device and location headers to every request.
 *
 * @param corePreference For app settings (language, wallet)
 * @param sessionPreference For session data (token, fingerprint, location)
 * @param appCache For the current screen
 * @param appInfo For app constants (version, package name)
 * @param device For device info
 * @param locationService For storing the current location
 * @param authService For token validation
 * @param coroutineScope For async location storage
 * @param connectivityService For checking network before request
 */
class RequestHeaderInterceptor(
    val corePreference: CorePreferenceContract,
    val sessionPreference: SessionPreferenceContract,
    val appCache: ScreenTracker,
    val appInfo: AppInfo,
    val device: Device,
    val locationService: LocationService,
    val authService: AuthService,
    val coroutineScope: CoroutineScope,
    val connectivityService: NetworkChecker,
) : Interceptor {

    /**
     * Order: connectivity check, then auth, app, device and location headers. Each header()
     * replaces any same-named header the caller set.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()

        // Store current location in background (fire and forget)
        coroutineScope.launch {
            // Launched without waiting, so the location headers below carry the previously stored
            // location, not this update.
            this@RequestHeaderInterceptor.locationService.storeCurrentLocation()
        }

        // Start building the modified request
        val reqBuilder = req.newBuilder()

        // Check connectivity before sending
        connectivityService.ensureConnected()
        // Comes after ensureConnected, so token validation runs only once connectivity has been
        // checked.
        addAuthHeaders(reqBuilder)

        addAppHeaders(reqBuilder)

        addDeviceHeaders(reqBuilder)

        addLocationHeaders(reqBuilder)

        // Build the final request with all headers added
        val newReq = reqBuilder.build()

        return chain.proceed(newReq)
    }

    /**
     * Adds headers related to application information.
     *
     * Headers used:
     * - User-Agent
     * - x-PackageName
     * - x-AppVersion
     * - x-Language: Current language code
     * - x-SessionId: Current user session
     * - x-FeatureSessionId
     * - x-ScreenName: Current screen name
     */
    private fun addAppHeaders(reqBuilder: Request.Builder) {
        // These values overwrite any same-named headers already on the request, including a
        // caller-set User-Agent.
        reqBuilder.header("User-Agent", appInfo.appId)
            .header("x-PackageName", appInfo.packageName)
            .header("x-AppVersion", appInfo.version)
            .header("x-Language", corePreference.getLocale().lang)
            .header("x-SessionId", sessionPreference.getSession())
            .header("x-FeatureSessionId", appCache.generateId())
            .header("x-ScreenName", appCache.screenName)
    }

    private fun addAuthHeaders(reqBuilder: Request.Builder) {
        // Validates the token before it is sent
        runBlocking {
            // runBlocking holds the OkHttp call thread until validation finishes, so the token
            // read below reflects its outcome.
            authService.validateToken()

            // idToken is read only after validateToken has returned.
            reqBuilder.header("Authorization", "Bearer " + sessionPreference.getToken().accessToken)
                .header("Connection", "Keep-Alive")
        }
    }

    private fun addDeviceHeaders(reqBuilder: Request.Builder) {
        // Wallet, session and device attributes go on every request, replacing any values the
        // caller set.
        reqBuilder.header("x-msisdn", corePreference.getWallet())
            .header("x-ApplicationFingerPrint", sessionPreference.getFingerprint())
            .header("x-Battery", sessionPreference.getBattery())
            .header("x-SignalStrengths", sessionPreference.getSignalStrength())
            .header("x-GaId", corePreference.getGaId())
            .header("x-DeviceType", corePreference.getDeviceType())
            .header("x-LocalIp", device.localIp)
            .header("x-NetworkOperator", device.networkOperator)
            .header("x-Bearer", sessionPreference.getBearer())
            .header("x-DeviceId", device.id)
            .header("x-Platform", device.platform)
            .header("x-OsVersion", device.osVersion)
            .header("x-Manufacturer", device.manufacturer)
            .header("x-Brand", device.brand)
            .header("x-Model", device.model)
            .header("x-Device", device.device)
            .header("x-FingerPrint", device.fingerprint)
            .header("x-Host", device.host)
            .header("x-Display", device.display)
            .header("x-Product", device.product)
    }

    /**
     * Adds the stored location.
     *
     * Headers:
     * - x-Latitude
     * - x-Longitude
     * - x-Altitude
     * - x-LocationProvider
     */
    private fun addLocationHeaders(reqBuilder: Request.Builder) {
        // Returns the last stored location; the background update started in intercept may still
        // be running.
        val location = sessionPreference.getLocation()

        reqBuilder.header("x-Latitude", location.latitude.toString())
            .header("x-Longitude", location.longitude.toString())
            .header("x-Altitude", location.altitude.toString())
            .header("x-LocationProvider", location.provider)
    }
}
