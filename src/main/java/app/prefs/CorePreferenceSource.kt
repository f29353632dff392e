/*
 * Stores app-wide settings in one preference file, encrypted on API 23 and up, by implementing
 * CorePreferenceContract. Each getter reads a single key and falls back to a default: an empty
 * string, false, "bn" for the locale, or true for the campaign status. Each setter writes one key
 * through BasePreference's edit helper. The user is kept as JSON through GsonHelper.
 * New-trade-letter availability is also pushed into a shared flow, so observers see every change
 * made through this instance.
 */
package app.prefs

import android.content.Context
import app.common.GsonHelper
import app.logging.AppLogger
import app.model.User2
import com.prinonia.businessapp.core.domain.entities.Locale
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

class CorePreferenceSource @Inject constructor(
    @ApplicationContext private val context: Context
) : BasePreference(context, CorePreferenceKeys.prefFileName), CorePreferenceContract {
    /**
     * Opened once at construction, so any key or file error from createPreferences is thrown out
     * of the constructor.
     */
    private val prefs = createPreferences()

    /**
     * A replay buffer of 1 means a collector that subscribes late still gets the most recent
     * value.
     */
    private val tradeLetterFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(1)

    override fun getSimSerial(): String = prefs.getString(CorePreferenceKeys.simSerial, "") ?: ""
    override fun setSimSerial(simSerial: String) {
        prefs.edit { putString(CorePreferenceKeys.simSerial, simSerial) }
    }

    /**
     * A missing user is read as an empty string. The result is whatever GsonHelper makes of that
     * string, and any parse exception is logged and turned into null.
     */
    override fun getUser(): User2? {
        return try {
            GsonHelper.fromJson(prefs.getString(CorePreferenceKeys.user, "") ?: "", User2::class.java)
        } catch (e: Exception) {
            AppLogger.logException(e)
            null
        }
    }

    /**
     * Serialization errors are only logged, so the caller cannot tell that the user was not saved.
     */
    override fun setUser(user: User2) {
        try {
            prefs.edit { putString(CorePreferenceKeys.user, GsonHelper.toJson2(user, User2::class.java)) }
        } catch (e: Exception) {
            AppLogger.logError("Failed to save in pref $e")
        }

    }

    override fun getWallet(): String = prefs.getString(CorePreferenceKeys.wallet, "") ?: ""
    override fun setWallet(wallet: String) {
        prefs.edit { putString(CorePreferenceKeys.wallet, wallet) }
    }

    override fun getGaId(): String = prefs.getString(CorePreferenceKeys.gaId, "") ?: ""
    override fun setGaId(gaId: String) {
        prefs.edit { putString(CorePreferenceKeys.gaId, gaId) }
    }

    override fun getDeviceType(): String = prefs.getString(CorePreferenceKeys.deviceType, "") ?: ""
    override fun setDeviceType(deviceType: String) {
        prefs.edit { putString(CorePreferenceKeys.deviceType, deviceType) }
    }

    /**
     * Every call re-emits the stored value into the same shared flow and returns that flow, so the
     * replayed value reflects the file at the time of the call. tryEmit's return value is not
     * checked.
     */
    override fun observeNewTradeLetterAvailability(): Flow<Boolean> = tradeLetterFlow.apply {
        tryEmit(prefs.getBoolean(CorePreferenceKeys.newTradeLetterAvailability, false))
    }

    /**
     * Writes to the file first and then emits, so a collector that reacts by reading the
     * preference sees the new value.
     */
    override fun setNewTradeLetterAvailability(isAvailable: Boolean) {
        prefs.edit { putBoolean(CorePreferenceKeys.newTradeLetterAvailability, isAvailable) }
        tradeLetterFlow.tryEmit(isAvailable)
    }

    /**
     * With no stored value the locale is "bn". setLocale writes locale.toString(), which fromLanguageCode
     * must accept for the round trip to hold.
     */
    override fun getLocale(): Locale =
        Locale.fromLanguageCode(prefs.getString(CorePreferenceKeys.locale, "bn") ?: "bn")

    override fun setLocale(locale: Locale) {
        prefs.edit { putString(CorePreferenceKeys.locale, locale.toString()) }
    }

    override fun isAgentStatus(): Boolean = prefs.getBoolean(CorePreferenceKeys.agentStatus, false)
    override fun setAgentStatus(agentStatus: Boolean) {
        prefs.edit { putBoolean(CorePreferenceKeys.agentStatus, agentStatus) }
    }

    override fun isInvalidTrxHistoryCacheStatus(): Boolean =
        prefs.getBoolean(CorePreferenceKeys.invalidTrxHistoryCacheStatus, false)

    override fun setInvalidTrxHistoryCacheStatus(agentStatus: Boolean) {
        prefs.edit { putBoolean(CorePreferenceKeys.invalidTrxHistoryCacheStatus, agentStatus) }
    }

    override fun setTrxNotificationCacheStatus(data: Boolean) {
        prefs.edit { putBoolean(CorePreferenceKeys.trxNotificationCacheStatus, data) }
    }

    override fun isTrxNotificationCacheStatus(): Boolean  {
        return prefs.getBoolean(CorePreferenceKeys.trxNotificationCacheStatus, false)
    }

    override fun setPromoNotificationCacheStatus(data: Boolean) {
        prefs.edit { putBoolean(CorePreferenceKeys.promoNotificationCacheStatus, data) }
    }

    override fun isPromoNotificationCacheStatus(): Boolean {
        return prefs.getBoolean(CorePreferenceKeys.promoNotificationCacheStatus, false)
    }

    override fun isLatestTrxCacheStatus(): Boolean {
        return prefs.getBoolean(CorePreferenceKeys.latestTrxCacheStatus, false)
    }

    override fun setLatestTrxCacheStatus(trxStatus: Boolean) {
        prefs.edit { putBoolean(CorePreferenceKeys.latestTrxCacheStatus, trxStatus) }
    }

    /**
     * Returns an empty string when no value is stored.
     */
    override fun getB2bConfigurableText(): String {
        return prefs.getString(CorePreferenceKeys.b2bConfigurableText, "")!!
    }

    override fun setB2bConfigurableText(b2bConfigurableText: String) {
        prefs.edit { putString(CorePreferenceKeys.b2bConfigurableText, b2bConfigurableText) }
    }

    /**
     * Writes into the same file as the fixed keys, so passing a key such as "pref.agent_status"
     * overwrites that setting.
     */
    override fun setFlag(key: String, value: Boolean) {
        prefs.edit { putBoolean(key, value) }
    }

    override fun getFlag(key: String): Boolean = prefs.getBoolean(key, false)
    override fun setWhiteListUrlPrefixes(prefixesJson: String) {
        prefs.edit { putString(CorePreferenceKeys.whiteListUrlPrefixes, prefixesJson) }
    }

    override fun getWhiteListUrlPrefixes(): String {
        return prefs.getString(CorePreferenceKeys.whiteListUrlPrefixes, "") ?: ""
    }

    override fun setFeatureRoute(featureJson: String) {
        prefs.edit { putString(CorePreferenceKeys.featureRoute, featureJson) }
    }

    override fun getFeatureRoute() = prefs.getString(CorePreferenceKeys.featureRoute, "") ?: ""

    /**
     * Unlike the other flags, this one defaults to true when nothing is stored.
     */
    override fun isCampaignStatus(): Boolean = prefs.getBoolean(CorePreferenceKeys.campaignStatus, true)

    override fun setCampaignStatus(campaignStatus: Boolean) {
        prefs.edit { putBoolean(CorePreferenceKeys.campaignStatus, campaignStatus) }
    }
}
