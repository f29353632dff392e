/*
 * Holds the preference file name and the fixed keys that CorePreferenceSource reads and writes.
 * Every key lives in that one file.
 */
package app.prefs

object CorePreferenceKeys {
    /**
     * Changing this name makes BasePreference open a different, empty file, and all earlier values
     * are lost to readers.
     */
    const val prefFileName = "bk_agent.pref"
    const val campaignStatus = "pref.campaign_status"
    const val featureRoute = "pref.feature_route"
    const val whiteListUrlPrefixes = "pref.white_list_url_prefixes"
    const val b2bConfigurableText = "pref.b2b_configurable_text"
    const val latestTrxCacheStatus = "pref.latest_trx_cache_status"
    const val newTradeLetterAvailability = "pref.new_trade_letter_availability"
    const val promoNotificationCacheStatus = "pref.promo_notification_cache_status"
    const val trxNotificationCacheStatus = "pref.trx_notification_cache_status"
    const val invalidTrxHistoryCacheStatus = "pref.invalid_trx_history_cache_status"
    /**
     * Holds the User2 as a JSON string, not as separate fields.
     */
    const val user = "pref.user"
    const val deviceType = "pref.device_type"
    const val gaId = "pref.ga_id"
    const val simSerial = "pref.sim_serial"
    const val agentStatus = "pref.agent_status"
    const val wallet = "pref.wallet"
    const val locale = "pref.locale"
}
