/*
 * Holds the session preference file name and its keys. The file is kept apart from the core
 * preferences file so that clearing it leaves core values intact.
 */
package app.prefs

object SessionPreferenceKeys {
    const val prefFileName = "bk_agent.session_pref"
    const val token = "pref.token"
    /**
     * The token's expiry and auth dates are saved under their own keys as epoch milliseconds,
     * alongside the token string.
     */
    const val tokenExpiryDate = "pref.token_expiry_date"
    const val tokenAuthTimestamp = "pref.token_auth_timestamp"
    const val session = "pref.session"
    const val fingerprint = "pref.fingerprint"
    const val webFingerprint = "pref.web_fingerprint"
    /**
     * The location is split into four keys, one per LocationData field.
     */
    const val locationLatitude = "pref.location_latitude"
    const val locationLongitude = "pref.location_longitude"
    const val locationAltitude = "pref.location_altitude"
    const val locationProvider = "pref.location_provider"
    const val battery = "pref.battery"
    const val signalStrength = "pref.signal_strength"
    const val geofenceEnable = "pref.geofence_enable"
    /**
     * The stored key string differs from the constant's name. Changing either side strands values
     * that were already saved.
     */
    const val lorbeVioEnable = "pref.delink_account_enable"
    const val bearer = "pref.bearer"
    const val updateTime = "pref.update_time"
}
