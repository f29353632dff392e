package preference

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** [PartnerPreference] kept in the app's shared preferences. */
class RemittancePreferenceSource @Inject constructor(
    @ApplicationContext context: Context
) : PartnerPreference {
    /**
     * The file name and key below must stay the same across releases, or the stored version reads
     * as -1 again.
     */
    private val preferences = context.getSharedPreferences("remittance_preference", Context.MODE_PRIVATE)

    /**
     * apply() writes to disk in the background, but a read in this process sees the new value at
     * once.
     */
    override var storedVersion: Int
        get() = preferences.getInt("partner_version", -1)
        set(value) = preferences.edit().putInt("partner_version", value).apply()
}
