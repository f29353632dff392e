/*
 * Turns a map of feature ids to flags into the home screen's feature list and a small settings
 * object. Callers push flags with updateFeatures, then call filterAndSortFeatures and
 * refreshState, which copy the current flags into featureItems and featureState. The getters only
 * read those stored results, so new flags show nowhere until the matching rebuild has run.
 * getFeatureItems resolves each item's display name against the stored locale on every call, so a
 * locale change needs no rebuild.
 */
package home.data

import app.common.Destination
import app.common.ResultCode
import app.config2.ResourceIds
import javax.inject.Inject
import app.feature.Feature
import app.feature.FeatureSettings
import app.prefs.CorePreferenceContract
import app.repository.FeatureRepository
import app.util5.findLocalizedValue
import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.prinonia.businessapp.core.domain.entities.Locale

class FeatureRepositoryImpl @Inject constructor(
    private val corePreference: CorePreferenceContract
) : FeatureRepository {

    /**
     * Result of the last filterAndSortFeatures call; it stays empty until that runs, so
     * getFeatureItems returns an empty list before then.
     */
    private var featureItems: List<Feature> = emptyList()

    /**
     * Starts as FeatureSettings() and is replaced only by refreshState, so getFeatureState returns
     * these defaults until refreshState is called.
     */
    private var featureState: FeatureSettings = FeatureSettings()

    /**
     * Current flags keyed by feature id; buildFeatureItems reads both whether a key is present and
     * what it maps to.
     */
    private val featureFlags: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * Read on each call rather than cached, so getFeatureItems follows locale changes saved in
     * preferences.
     */
    private fun currentLocale(): Locale = corePreference.getLocale()

    /**
     * Treats a missing key as false, so a flag absent from the map and one mapped to false give
     * the same result.
     */
    private fun readFlag(featureMap: Map<Int, Boolean>, key: Int): Boolean = if (key in featureMap) featureMap.getValue(key) else false

    /**
     * Builds every known feature from the current featureFlags. A feature is visible when its id
     * is a key of the map at all, and enabled only when the mapped value is true: with {CashIn.id
     * to false}, Cash in is visible but disabled, while an id missing from the map is hidden.
     * displayName is left empty here and filled per locale in getFeatureItems; displayNames
     * carries one en and one bn entry for each feature.
     */
    private fun buildFeatureItems(): List<Feature> = listOf(
        Feature(
            id = Destination.CashIn.id,
            name = Destination.CashIn.name,
            displayName = "",
            icon = ResourceIds.cashIn,
            order = 1,
            visible = Destination.CashIn.id in featureFlags,
            enabled = featureFlags[Destination.CashIn.id] == true,
            actionLink = Destination.CashIn.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "Cash in"),
                LocalizedResponse(language = "bn", value = "ক্যাশ ইন")
            )
        ),
        Feature(
            id = Destination.ZenneBex.id,
            name = Destination.ZenneBex.name,
            displayName = "",
            icon = ResourceIds.zenneBex,
            order = 2,
            visible = Destination.ZenneBex.id in featureFlags,
            enabled = featureFlags[Destination.ZenneBex.id] == true,
            actionLink = Destination.ZenneBex.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "B2B Transfer"),
                LocalizedResponse(
                    language = "bn",
                    value = "বিটুবি ট্রান্সফার"
                )
            )
        ),
        Feature(
            id = Destination.GarteNex.id,
            name = Destination.GarteNex.name,
            displayName = "",
            icon = ResourceIds.garteNex,
            order = 3,
            visible = Destination.GarteNex.id in featureFlags,
            enabled = featureFlags[Destination.GarteNex.id] == true,
            actionLink = Destination.GarteNex.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "B2B Request"),
                LocalizedResponse(
                    language = "bn",
                    value = "\u09ac\u09bf\u099f\u09c1\u09ac\u09bf \u09b0\u09bf\u0995\u09cb\u09df\u09c7\u09b8\u09cd\u099f"
                )
            )
        ),
        Feature(
            id = Destination.PayBill.id,
            name = Destination.PayBill.name,
            displayName = "",
            icon = ResourceIds.payBill,
            order = 4,
            visible = Destination.PayBill.id in featureFlags,
            enabled = featureFlags[Destination.PayBill.id] == true,
            actionLink = Destination.PayBill.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "Pay Bill"),
                LocalizedResponse(language = "bn", value = "পে বিল")
            )
        ),
        Feature(
            id = Destination.Remittance.id,
            name = Destination.Remittance.name,
            displayName = "",
            icon = ResourceIds.remittance,
            order = 5,
            visible = Destination.Remittance.id in featureFlags,
            enabled = featureFlags[Destination.Remittance.id] == true,
            actionLink = Destination.Remittance.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "Remittance"),
                LocalizedResponse(
                    language = "bn",
                    value = "রেমিটেন্স"
                )
            )
        ),
        Feature(
            id = Destination.Microfinance.id,
            name = Destination.Microfinance.name,
            displayName = "",
            icon = ResourceIds.microfinance,
            order = 6,
            visible = Destination.Microfinance.id in featureFlags,
            enabled = featureFlags[Destination.Microfinance.id] == true,
            actionLink = Destination.Microfinance.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "Microfinance"),
                LocalizedResponse(
                    language = "bn",
                    value = "মাইক্রোফাইন্যান্স"
                )
            )
        ),
        Feature(
            id = Destination.AddMoney.id,
            name = Destination.AddMoney.name,
            displayName = "",
            icon = ResourceIds.b2bReceiveBank,
            order = 7,
            visible = Destination.AddMoney.id in featureFlags,
            enabled = featureFlags[Destination.AddMoney.id] == true,
            actionLink = Destination.AddMoney.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "B2B Receive (Bank)"),
                LocalizedResponse(
                    language = "bn",
                    value = "বিটুবি রিসিভ (ব্যাংক)"
                )
            )
        ),
        Feature(
            id = Destination.Savings.id,
            name = Destination.Savings.name,
            displayName = "",
            icon = ResourceIds.savings,
            order = 8,
            visible = Destination.Savings.id in featureFlags,
            enabled = featureFlags[Destination.Savings.id] == true,
            actionLink = Destination.Savings.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "Savings Registration"),
                LocalizedResponse(
                    language = "bn",
                    value = "সেভিংস রেজিস্ট্রেশন"
                )
            )
        ),
        Feature(
            id = Destination.TransferMoney.id,
            name = Destination.TransferMoney.name,
            displayName = "",
            icon = ResourceIds.b2bSendBank,
            order = 9,
            visible = Destination.TransferMoney.id in featureFlags,
            enabled = featureFlags[Destination.TransferMoney.id] == true,
            actionLink = Destination.TransferMoney.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "B2B Send (Bank)"),
                LocalizedResponse(language = "bn", value = "বিটুবি সেন্ড (ব্যাংক)")
            )
        ),
        Feature(
            id = Destination.CustomerService.id,
            name = Destination.CustomerService.name,
            displayName = "",
            icon = ResourceIds.customerService,
            order = 10,
            visible = Destination.CustomerService.id in featureFlags,
            enabled = featureFlags[Destination.CustomerService.id] == true,
            actionLink = Destination.CustomerService.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "Customer Service"),
                LocalizedResponse(language = "bn", value = "কাস্টমার সার্ভিস")
            )
        ),
        Feature(
            id = Destination.AccountRegistration.id,
            name = Destination.AccountRegistration.name,
            displayName = "",
            icon = ResourceIds.kycService,
            order = 11,
            visible = Destination.AccountRegistration.id in featureFlags,
            enabled = featureFlags[Destination.AccountRegistration.id] == true,
            actionLink = Destination.AccountRegistration.name,
            displayNames = listOf(
                LocalizedResponse(language = "en", value = "KYC Service"),
                LocalizedResponse(language = "bn", value = "\u0995\u09c7\u0993\u09df\u09be\u0987\u09b8\u09bf \u09b8\u09c7\u09ac\u09be")
            )
        )
    )

    /**
     * Reads two result-code ids into the settings switches through readFlag, so each switch is
     * false unless its key is present and mapped to true.
     */
    private fun buildFeatureState(featureMap: Map<Int, Boolean>): FeatureSettings = FeatureSettings(
        enableBalanceCheck = readFlag(featureMap, ResultCode.ResultCode1002.id),
        enableRecentTransaction = readFlag(featureMap, ResultCode.ResultCode3.id)
    )

    /**
     * Replaces the flags wholesale: clearing first drops ids missing from the new map, so their
     * features become hidden on the next filterAndSortFeatures. Entries are copied into this
     * repository's own map, so later changes to the caller's map do not reach it.
     */
    override fun updateFeatures(features: Map<Int, Boolean>) {
        featureFlags.clear()
        featureFlags.putAll(features)
    }

    /**
     * Returns copies with displayName set from displayNames for the current locale; the stored
     * featureItems keep their empty displayName, so each call resolves the names afresh.
     */
    override fun getFeatureItems(): List<Feature> {
        return featureItems.map { item ->
            item.copy(displayName = item.displayNames.findLocalizedValue(currentLocale()))
        }
    }

    /**
     * Must follow updateFeatures for new flags to reach getFeatureState.
     */
    override fun refreshState() {
        featureState = buildFeatureState(featureFlags)
    }

    override fun getFeatureState(): FeatureSettings {
        return featureState
    }

    /**
     * Rebuilds from the current flags, keeps only visible items and sorts them by order (1 to 11);
     * with flags for PayBill and CashIn only, the result is CashIn then PayBill. Call after
     * updateFeatures, since getFeatureItems reads only this result.
     */
    override fun filterAndSortFeatures() {
        featureItems = buildFeatureItems()
            .filter { it.visible }
            .sortedBy { it.order }
    }
}
