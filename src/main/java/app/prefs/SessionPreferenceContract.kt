/*
 * Declares the session-scoped values: the token, session and fingerprint ids, the last location,
 * device readings, two boolean switches, the bearer and an update time. clear removes them all
 * together. Getters return a value even when nothing is stored.
 */
package app.prefs

import app.model.LocationData
import app.model.Token

interface SessionPreferenceContract {

    fun getToken(): Token
    fun setToken(token: Token)

    fun getSession(): String
    fun setSession(sessionId: String)

    fun getFingerprint(): String
    fun setFingerprint(fingerprint: String)

    fun getWebFingerprint(): String
    fun setWebFingerprint(fingerprint: String)

    fun getLocation(): LocationData
    fun setLocation(location: LocationData)

    fun getBattery(): String
    fun setBattery(battery: String)

    fun getSignalStrength(): String
    fun setSignalStrength(signalStrength: String)

    fun isGeofenceEnable(): Boolean
    fun setGeofenceEnable(isGeofenceEnable: Boolean)

    fun isLorbeVioEnable(): Boolean
    fun setLorbeVioEnable(isLorbeVioEnable: Boolean)

    fun getBearer(): String
    fun setBearer(bearer: String)

    fun getUpdateTime(): Long
    fun setUpdateTime(updateTime: Long)
    /**
     * Empties the whole session store in one call.
     */
    fun clear()
}
