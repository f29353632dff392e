/*
 * Persists per-session values in a separate preference file, encrypted on API 23 and up, by
 * implementing SessionPreferenceContract. Compound values are split across several keys and
 * written in one edit block: the Token takes a string and two epoch-millisecond longs, and
 * LocationData takes three floats and a provider string. Getters rebuild the objects with defaults
 * of an empty string, 0, or false when keys are missing. clear empties only this file.
 */
package app.prefs

import android.content.Context
import app.model.LocationData
import app.model.Token
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject

class SessionPreferenceSource @Inject constructor(
    @ApplicationContext context: Context
) : BasePreference(context, SessionPreferenceKeys.prefFileName), SessionPreferenceContract {
    /**
     * Opened once at construction, so errors from createPreferences are thrown out of the
     * constructor.
     */
    private val prefs = createPreferences()

    /**
     * With nothing stored, this returns an empty token whose two dates are both Date(0), the epoch
     * instant.
     */
    override fun getToken(): Token {
        return Token(
            prefs.getString(SessionPreferenceKeys.token, "") ?: "",
            Date(prefs.getLong(SessionPreferenceKeys.tokenAuthTimestamp, 0L)),
            Date(prefs.getLong(SessionPreferenceKeys.tokenExpiryDate, 0L)),
        )
    }

    /**
     * All three keys are committed by one apply, so a reader never sees a new token string paired
     * with old dates.
     */
    override fun setToken(token: Token) {
        prefs.edit {
            putString(SessionPreferenceKeys.token, token.accessToken)
            putLong(SessionPreferenceKeys.tokenExpiryDate, token.expiryDate.time)
            putLong(SessionPreferenceKeys.tokenAuthTimestamp, token.authDate.time)
        }
    }

    override fun getSession(): String = prefs.getString(SessionPreferenceKeys.session, "") ?: ""
    override fun setSession(sessionId: String) {
        prefs.edit { putString(SessionPreferenceKeys.session, sessionId) }
    }

    override fun getFingerprint(): String = prefs.getString(SessionPreferenceKeys.fingerprint, "") ?: ""
    override fun setFingerprint(fingerprint: String) {
        prefs.edit { putString(SessionPreferenceKeys.fingerprint, fingerprint) }
    }

    override fun getWebFingerprint(): String = prefs.getString(SessionPreferenceKeys.webFingerprint, "") ?: ""
    override fun setWebFingerprint(fingerprint: String) {
        prefs.edit { putString(SessionPreferenceKeys.webFingerprint, fingerprint) }
    }

    /**
     * Values are stored as floats, which keep only about seven significant digits. For example, a
     * latitude of 23.123456789 comes back close to 23.12346. Missing values give 0.0 and an empty
     * provider.
     */
    override fun getLocation(): LocationData {
        return LocationData(
            prefs.getFloat(SessionPreferenceKeys.locationLatitude, 0f).toDouble(),
            prefs.getFloat(SessionPreferenceKeys.locationLongitude, 0f).toDouble(),
            prefs.getFloat(SessionPreferenceKeys.locationAltitude, 0f).toDouble(),
            prefs.getString(SessionPreferenceKeys.locationProvider, "") ?: ""
        )
    }

    /**
     * Each Double is narrowed to Float here, which is where the precision loss occurs.
     */
    override fun setLocation(location: LocationData) {
        prefs.edit {
            putFloat(SessionPreferenceKeys.locationLatitude, location.latitude.toFloat())
            putFloat(SessionPreferenceKeys.locationLongitude, location.longitude.toFloat())
            putFloat(SessionPreferenceKeys.locationAltitude, location.altitude.toFloat())
            putString(SessionPreferenceKeys.locationProvider, location.provider)
        }
    }

    override fun getBattery(): String = prefs.getString(SessionPreferenceKeys.battery, "") ?: ""
    override fun setBattery(battery: String) {
        prefs.edit { putString(SessionPreferenceKeys.battery, battery) }
    }

    override fun getSignalStrength(): String =
        prefs.getString(SessionPreferenceKeys.signalStrength, "") ?: ""

    override fun setSignalStrength(signalStrength: String) {
        prefs.edit { putString(SessionPreferenceKeys.signalStrength, signalStrength) }
    }

    override fun isGeofenceEnable(): Boolean =
        prefs.getBoolean(SessionPreferenceKeys.geofenceEnable, false)

    override fun setGeofenceEnable(isGeofenceEnable: Boolean) {
        prefs.edit { putBoolean(SessionPreferenceKeys.geofenceEnable, isGeofenceEnable) }
    }

    override fun isLorbeVioEnable(): Boolean =
        prefs.getBoolean(SessionPreferenceKeys.lorbeVioEnable, false)

    override fun setLorbeVioEnable(isLorbeVioEnable: Boolean) {
        prefs.edit { putBoolean(SessionPreferenceKeys.lorbeVioEnable, isLorbeVioEnable) }
    }

    override fun getBearer(): String = prefs.getString(SessionPreferenceKeys.bearer, "") ?: ""
    override fun setBearer(bearer: String) {
        prefs.edit { putString(SessionPreferenceKeys.bearer, bearer) }
    }

    /**
     * Returns 0 when no update time has been stored.
     */
    override fun getUpdateTime(): Long = prefs.getLong(SessionPreferenceKeys.updateTime, 0L)
    override fun setUpdateTime(updateTime: Long) {
        prefs.edit { putLong(SessionPreferenceKeys.updateTime, updateTime) }
    }

    /**
     * Removes every key in the session file, including the token and location, and leaves the core
     * preference file unchanged.
     */
    override fun clear() {
        prefs.edit { clear() }
    }
}
