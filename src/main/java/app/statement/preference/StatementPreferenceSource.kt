package app.statement.preference

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Keeps the statement settings in the app's shared preferences. */
class StatementPreferenceSource @Inject constructor(
    @ApplicationContext context: Context
) : StatementPreference {

    private val preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Reads 0 when nothing was ever stored. apply() writes to disk in the background, but later
     * reads in this process see the new value at once.
     */
    override var cachedRangeInMonths: Int
        get() = preferences.getInt(KEY_CACHED_RANGE, 0)
        set(value) = preferences.edit().putInt(KEY_CACHED_RANGE, value).apply()

    private companion object {
        // Renaming the file or the key leaves values already stored on devices unread.
        const val PREFERENCE_NAME = "statement_preference"
        const val KEY_CACHED_RANGE = "cached_range_in_months"
    }
}
