/*
 * Declares the app-wide settings that survive restarts. It covers plain string and boolean values,
 * the saved User2, the locale, a generic keyed flag store, and a Flow that reports changes to
 * new-trade-letter availability. Getters return an empty string or false rather than null when
 * nothing is stored, except getUser, which can return null.
 */
package app.prefs

import app.model.User2
import com.prinonia.businessapp.core.domain.entities.Locale
import kotlinx.coroutines.flow.Flow

interface CorePreferenceContract {
    fun setLocale(locale: Locale)

    fun getSimSerial(): String
    fun setSimSerial(simSerial: String)

    fun getUser(): User2?
    fun setUser(user: User2)

    fun getWallet(): String
    fun setWallet(wallet: String)

    fun getGaId(): String
    fun setGaId(gaId: String)

    fun getDeviceType(): String
    fun setDeviceType(deviceType: String)

    /**
     * Emits the stored value and then every value later passed to setNewTradeLetterAvailability.
     */
    fun observeNewTradeLetterAvailability(): Flow<Boolean>

    fun getLocale(): Locale

    fun isAgentStatus(): Boolean
    fun setAgentStatus(agentStatus: Boolean)

    fun isInvalidTrxHistoryCacheStatus(): Boolean
    fun setInvalidTrxHistoryCacheStatus(agentStatus: Boolean)

    fun setTrxNotificationCacheStatus(data: Boolean)
    fun isTrxNotificationCacheStatus(): Boolean

    fun setPromoNotificationCacheStatus(data: Boolean)
    fun isPromoNotificationCacheStatus(): Boolean

    fun isLatestTrxCacheStatus(): Boolean
    fun setLatestTrxCacheStatus(trxStatus: Boolean)

    fun setNewTradeLetterAvailability(isAvailable: Boolean)

    fun getB2bConfigurableText(): String
    fun setB2bConfigurableText(b2bConfigurableText: String)

    /**
     * The key is caller-chosen and shares the storage of every other setting here, so it must not
     * clash with the fixed keys.
     */
    fun setFlag(key: String, value: Boolean)
    fun getFlag(key: String): Boolean

    fun setWhiteListUrlPrefixes(prefixesJson: String)
    fun getWhiteListUrlPrefixes(): String

    fun setFeatureRoute(featureJson: String)
    fun getFeatureRoute(): String

    fun isCampaignStatus(): Boolean
    fun setCampaignStatus(campaignStatus: Boolean)

}
