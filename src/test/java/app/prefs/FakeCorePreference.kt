package app.prefs

import app.model.User2
import com.prinonia.businessapp.core.domain.entities.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Core preferences in memory, for rule tests that read the locale or the URL whitelist. */
class FakeCorePreference(
    private var locale: Locale = Locale.ENGLISH,
    private var whiteListUrlPrefixes: String = "",
) : CorePreferenceContract {
    /**
     * Flags that were never set read false and texts read "", the exceptions being campaignStatus
     * and the user.
     */
    private val flags = mutableMapOf<String, Boolean>()
    private val texts = mutableMapOf<String, String>()
    /**
     * Null until setUser is called.
     */
    private var user: User2? = null

    override fun setLocale(locale: Locale) { this.locale = locale }
    override fun getLocale(): Locale = locale
    /**
     * The JSON is kept as given, without parsing.
     */
    override fun setWhiteListUrlPrefixes(prefixesJson: String) { whiteListUrlPrefixes = prefixesJson }
    override fun getWhiteListUrlPrefixes(): String = whiteListUrlPrefixes
    override fun getUser(): User2? = user
    override fun setUser(user: User2) { this.user = user }
    override fun setFlag(key: String, value: Boolean) { flags[key] = value }
    override fun getFlag(key: String): Boolean = flags[key] ?: false
    /**
     * flowOf captures the flag when observe is called, so a later set is not seen by a flow
     * already obtained.
     */
    override fun observeNewTradeLetterAvailability(): Flow<Boolean> = flowOf(getFlag("tradeLetter"))
    override fun setNewTradeLetterAvailability(isAvailable: Boolean) = setFlag("tradeLetter", isAvailable)

    override fun getSimSerial(): String = texts["simSerial"] ?: ""
    override fun setSimSerial(simSerial: String) { texts["simSerial"] = simSerial }
    override fun getWallet(): String = texts["wallet"] ?: ""
    override fun setWallet(wallet: String) { texts["wallet"] = wallet }
    override fun getGaId(): String = texts["gaId"] ?: ""
    override fun setGaId(gaId: String) { texts["gaId"] = gaId }
    override fun getDeviceType(): String = texts["deviceType"] ?: ""
    override fun setDeviceType(deviceType: String) { texts["deviceType"] = deviceType }
    override fun getB2bConfigurableText(): String = texts["b2b"] ?: ""
    override fun setB2bConfigurableText(b2bConfigurableText: String) { texts["b2b"] = b2bConfigurableText }
    override fun setFeatureRoute(featureJson: String) { texts["featureRoute"] = featureJson }
    override fun getFeatureRoute(): String = texts["featureRoute"] ?: ""

    override fun isAgentStatus(): Boolean = getFlag("agentStatus")
    override fun setAgentStatus(agentStatus: Boolean) = setFlag("agentStatus", agentStatus)
    override fun isInvalidTrxHistoryCacheStatus(): Boolean = getFlag("trxHistoryCache")
    override fun setInvalidTrxHistoryCacheStatus(agentStatus: Boolean) = setFlag("trxHistoryCache", agentStatus)
    override fun setTrxNotificationCacheStatus(data: Boolean) = setFlag("trxNotificationCache", data)
    override fun isTrxNotificationCacheStatus(): Boolean = getFlag("trxNotificationCache")
    override fun setPromoNotificationCacheStatus(data: Boolean) = setFlag("promoNotificationCache", data)
    override fun isPromoNotificationCacheStatus(): Boolean = getFlag("promoNotificationCache")
    override fun isLatestTrxCacheStatus(): Boolean = getFlag("latestTrxCache")
    override fun setLatestTrxCacheStatus(trxStatus: Boolean) = setFlag("latestTrxCache", trxStatus)
    /**
     * Unlike the other flags, campaignStatus reads true until it is set.
     */
    override fun isCampaignStatus(): Boolean = flags["campaignStatus"] ?: true
    override fun setCampaignStatus(campaignStatus: Boolean) = setFlag("campaignStatus", campaignStatus)
}
