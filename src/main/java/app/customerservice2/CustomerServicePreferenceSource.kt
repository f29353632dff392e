/*
 * Persists the customer-service tutorial flag and an integer preference version in a preferences
 * store named by PREF_NAME, and serves them through CustomerServicePreferences. Both values share
 * the single preferences object created at construction.
 */
package app.customerservice2

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.prefs.BasePreference

class CustomerServicePreferenceSource @Inject constructor(
	@ApplicationContext private val context: Context,
) : BasePreference(context, PREF_NAME), CustomerServicePreferences {

	companion object {
		const val PREF_NAME = "bk_agent_customer_service.pref"

        const val TUTORIAL_KEY = "show_tutorial"
        const val PREF_VERSION_KEY = "pref.version"
	}

	private val preferences = createPreferences()

	override fun setTutorialShown(isShown: Boolean) = preferences.edit {
		putBoolean(TUTORIAL_KEY, isShown)
	}

    /**
     * Reads -1 until a version has been written.
     */
    override var prefVersion: Int
        get() = preferences.getInt(PREF_VERSION_KEY, -1)
        set(value) = preferences.edit {
            putInt(PREF_VERSION_KEY, value)
        }

	/**
	 * The caller's defaultValue is returned only while the tutorial key has never been written.
	 */
	override fun isTutorialShown(defaultValue: Boolean): Boolean =
		preferences.getBoolean(TUTORIAL_KEY, defaultValue)

}
