package app.context2

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Keeps the version of the microfinance partner list whose page settings are cached; a new
 * version from the server makes OrganizationsRepositoryImpl drop the cached page settings.
 */
class PreferenceStore @Inject constructor(@ApplicationContext context: Context) {
    /**
     * A file private to this app.
     */
    private val preferences = context.getSharedPreferences("microfinance_preferences", Context.MODE_PRIVATE)

    /** -1 until a version has been stored, so the first load always refreshes. */
    fun storedVersion(): Int = preferences.getInt(KEY_VERSION, -1)

    fun updateVersion(version: Int) {
        // apply writes in the background; a read right after already sees the new value.
        preferences.edit().putInt(KEY_VERSION, version).apply()
    }

    private companion object {
        const val KEY_VERSION = "microfinance_partners_version"
    }
}
