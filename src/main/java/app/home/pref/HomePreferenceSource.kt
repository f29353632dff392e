package app.home.pref

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * A source responsible for managing Encrypted home preferences on the device.
 *
 * It utilizes [SharedPreferences] with a [MasterKey] for securely storing and retrieving
 * the home preferences version.
 *
 * @property context The [Context] used to access the [SharedPreferences].
 * @property preferences The instance of [SharedPreferences] used for storing settings.
 */
class HomePreferenceSource @Inject constructor(
    @ApplicationContext private val context: Context
) : VersionStore {

    /**
     * The internal instance of [SharedPreferences] used to store the home preferences.
     */
    private val preferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        PREFERENCES_FILE_NAME,
        createMasterKey(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * Returns 0 when nothing has been stored yet, so an unset version cannot be told apart from an
     * explicit 0.
     */
    override var version: Long
        get() = preferences.getLong(VERSION_KEY, 0)
        set(value) {
            editPreferences { putLong(VERSION_KEY, value) }
        }

    private inline fun editPreferences(block: SharedPreferences.Editor.() -> Unit) {
        preferences.edit().apply {
            this.block()
            // apply() updates the in-memory value at once, so the getter sees it immediately, but
            // writes to disk asynchronously and reports no failure.
            apply()
        }
    }

    /**
     * Creates and returns a [MasterKey] instance using AES256_GCM encryption scheme.
     */
    private fun createMasterKey(): MasterKey {
        // Built under the library's default key alias, so every instance encrypts and decrypts the
        // same file with the same key.
        return MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    companion object {
        /**
         * Name of the preferences file.
         */
        const val PREFERENCES_FILE_NAME = "bk_agent_home.pref"
        /**
         * Key used for storing the version.
         */
        const val VERSION_KEY = "pref.version"
    }
}
