/*
 * Offers static, Java-callable setters that forward single values to a session preference store, a
 * core preference store and a ScreenTracker, all taken from the Hilt CoreEntryPoint. init must run
 * before any other method, because the three lateinit fields are assigned only there and reading
 * one earlier throws UninitializedPropertyAccessException. Most setters pass their argument
 * straight through; setLanguage converts it to a Locale first, and the two list savers turn their
 * list into JSON with Moshi and log rather than throw on failure.
 */
package app.common

import android.content.Context
import app.model.LocationData
import app.model.Token
import app.model.User2
import app.prefs.CorePreferenceContract
import app.prefs.SessionPreferenceContract
import app.screen.tracking.ScreenTracker
import app.storage.MapJsonHelper
import com.prinonia.businessapp.core.domain.entities.Locale
import com.squareup.moshi.Types
import core.di.CoreEntryPoint
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

// this class is used to cache data and save in session storage
object LegacyCacheController {

    /**
     * Set only in init, like the two preference fields; it receives the token observer and the
     * last screen name.
     */
    private lateinit var appCache: ScreenTracker
    private lateinit var sessionPreference: SessionPreferenceContract
    private lateinit var corePreference: CorePreferenceContract

    @JvmStatic
    fun init(context: Context) {
        // Calling init again fetches the three dependencies anew and overwrites all three fields.
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            CoreEntryPoint::class.java
        )
        appCache = entryPoint.getFeatureStore()
        corePreference = entryPoint.getCorePreference()
        sessionPreference = entryPoint.getSessionPreference()
    }

    @JvmStatic
    fun setSessionLoggedIn(status:Boolean){
        sessionPreference.setLorbeVioEnable(status)
    }

    @JvmStatic
    fun setSessionStatus(status:Boolean){
        sessionPreference.setGeofenceEnable(status)
    }

    @JvmStatic
    fun setSessionId(sessionId:String){
        sessionPreference.setSession(sessionId)
    }

    @JvmStatic
    fun setLocationData(locationData: LocationData){
        sessionPreference.setLocation(locationData)
    }

    @JvmStatic
    fun setBearerToken(bearer:String){
        sessionPreference.setBearer(bearer)
    }

    @JvmStatic
    fun setFingerprintId(fingerPrintId: String){
        sessionPreference.setFingerprint(fingerPrintId)
    }

    @JvmStatic
    fun setBatteryLevel(battery:String){
        sessionPreference.setBattery(battery)
    }

    @JvmStatic
    fun setSignalStrength(signalStrength:String){
        sessionPreference.setSignalStrength(signalStrength)
    }

    @JvmStatic
    fun clearAllCaches(){
        // Only the ScreenTracker and the session store are cleared here; this call does not reach
        // values written through corePreference, such as the saved user, feature list or wallet.
        appCache.clear()
        sessionPreference.clear()
    }

    @JvmStatic
    fun setAuthToken(token:Token){
        sessionPreference.setToken(token)
    }

    @JvmStatic
    fun saveUser(user: User2){
        corePreference.setUser(user)
    }

    @JvmStatic
    fun setCoreVisible(status:Boolean){
        corePreference.setNewTradeLetterAvailability(status)
    }

    @JvmStatic
    fun setCoreSynced(status:Boolean){
        corePreference.setAgentStatus(status)
    }

    @JvmStatic
    fun setGaId(gaId:String){
        corePreference.setGaId(gaId)
    }

    @JvmStatic
    fun setDeviceType(deviceType:String){
        corePreference.setDeviceType(deviceType)
    }

    /**
     * The string is converted by Locale.fromLanguageCode before storing, so the raw lang value is not
     * kept.
     */
    @JvmStatic
    fun setLanguage(lang:String){
        corePreference.setLocale(Locale.fromLanguageCode(lang))
    }

    @JvmStatic
    fun setCoreRooted(status:Boolean){
        corePreference.setCampaignStatus(status)
    }

    @JvmStatic
    fun setSimSerial(simSerial:String){
        corePreference.setSimSerial(simSerial)
    }

    @JvmStatic
    fun registerCacheObserver(observer:(Token)->Unit){
        // Hands the observer to the ScreenTracker; how a second registration interacts with the
        // first is decided by setObserver.
        appCache.setObserver(observer)
    }


    @JvmStatic
    fun setCoreEnabled(status:Boolean){
        corePreference.setLatestTrxCacheStatus(status)
    }

    @JvmStatic
    fun setCoreLocked(status:Boolean){
        corePreference.setInvalidTrxHistoryCacheStatus(status)
    }

    @JvmStatic
    fun setCoreDebug(status:Boolean){
        corePreference.setPromoNotificationCacheStatus(status)
    }

    @JvmStatic
    fun setCoreOffline(status:Boolean){
        corePreference.setTrxNotificationCacheStatus(status)
    }

    /**
     * method to save FeatureSettings in preferences
     */
    @JvmStatic
    fun saveFeatures(features: List<String>){
        try{
            val type = Types.newParameterizedType(MutableList::class.java, String::class.java)
            // the adapter is built for the raw List type
            val featureSettingsAdapter = MapJsonHelper.moshi.adapter<List<String?>>(type.rawType)
            // For example, listOf("a", "b") is stored as ["a","b"] and an empty list as [].
            corePreference.setFeatureRoute(featureSettingsAdapter.toJson(features))
        } catch (exception:Exception){
            // Any exception while building the adapter, serializing or storing is only logged, so
            // callers get no failure signal and must not assume the value was saved.
            Timber.e("Failed to save FeatureSettings $exception")
        }
    }

    /**
     * method to save WhitelistedPrefixes in preferences
     */
    @JvmStatic
    fun saveWhitelistedPrefixes(prefixes: List<String>) {
        try {
            val type2 = Types.newParameterizedType(MutableList::class.java, String::class.java)
            // the adapter is built for the raw List type
            val whiteListedPrefixesAdapter = MapJsonHelper.moshi.adapter<List<String?>>(type2.rawType)
            // Serialized exactly as in saveFeatures, so both lists are stored in the same JSON
            // array format.
            corePreference.setWhiteListUrlPrefixes(whiteListedPrefixesAdapter.toJson(prefixes))
        } catch (e: Exception){
            // Failures are logged and swallowed, as in saveFeatures.
            Timber.e("Failed to save whiteListedPrefixes in pref $e")
        }
    }

    /**
     * to track the screen name
     */
    @JvmStatic
    fun setLastScreenName(screenName:String){
        // Goes to the ScreenTracker rather than to either preference store.
        appCache.setScreenName(screenName)
    }

    /**
     * method to save device fingerprint in preferences
     */
    @JvmStatic
    fun setFingerprintHash(fingerprint: String){
        // Uses setWebFingerprint, a separate entry from the setFingerprint call made by
        // setFingerprintId.
        sessionPreference.setWebFingerprint(fingerprint)
    }

    /**
     * method to save b2bConfigurableText in preferences
     */
    @JvmStatic
    fun setB2bConfigurableText(b2bConfigurableText: String){
        corePreference.setB2bConfigurableText(b2bConfigurableText)
    }

    @JvmStatic
    fun setWalletId(wallet: String){
        // Passes the wallet string to the core store unchanged.
        corePreference.setWallet(wallet)
    }

}
