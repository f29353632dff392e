/*
 * Keeps one string key for event tracking in a private preferences file. The file is encrypted
 * with an AES-256-GCM master key where the API level allows it.
 */
package eventstream

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

public class EventTrackerPreferenceSource(
    private val context: Context
) : EventTrackerPreferences {

    // Encrypted storage is only used from API 23 on; older devices fall back to plain preferences.
    private val preferences: SharedPreferences =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The preferences property is set up during construction, so buildMasterKey runs then;
            // the constructor has already set context. Keys use deterministic SIV encryption and
            // values use GCM.
            EncryptedSharedPreferences.create(
                context,
                "event_tracker.pref",
                buildMasterKey(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else {
            context.getSharedPreferences("event_tracker.pref", Context.MODE_PRIVATE)
        }

    /**
     * Every write goes through here; apply() saves in the background and reports no success or
     * failure.
     */
    private fun edit(function: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit()
        function(editor)
        editor.apply()
    }

    private fun buildMasterKey(): MasterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * Removes every entry in this file, not only the saved key.
     */
    override fun clear() = edit { clear() }

    override fun saveKey(key: String) = edit { putString("pref.key", key) }

    /**
     * Returns "" when nothing is saved; for example, after clear() loadKey() gives "".
     */
    override fun loadKey(): String = preferences.getString("pref.key", "") ?: ""
}
