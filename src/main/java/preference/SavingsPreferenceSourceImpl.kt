package preference

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** [SavingsPreferenceSource] kept in the app's shared preferences. */
class SavingsPreferenceSourceImpl @Inject constructor(
    @ApplicationContext context: Context
) : SavingsPreferenceSource {
    private val preferences = context.getSharedPreferences("savings_preference", Context.MODE_PRIVATE)

    /**
     * False until set, so by default the instruction page is shown.
     */
    override fun isLoggedIn(): Boolean = preferences.getBoolean("hide_instruction_page", false)

    override fun setLoggedIn(value: Boolean) {
        // apply() persists in the background, and reads in this process see the value at once.
        preferences.edit().putBoolean("hide_instruction_page", value).apply()
    }

    /**
     * Reads -1 when no page-settings version has been stored yet.
     */
    override fun getVersion(): Int = preferences.getInt("page_settings_version", -1)

    override fun setVersion(versionCode: Int) {
        preferences.edit().putInt("page_settings_version", versionCode).apply()
    }
}
