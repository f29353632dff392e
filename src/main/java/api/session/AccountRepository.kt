/*
 * Declares the account contract: an active flag and settings readable without suspending, suspend
 * fetches wrapped in Result, and a Flow of settings.
 */
package api.session

import app.model.AppInfo
import app.model.AppSettings
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface AccountRepository {

    val isActive: Boolean

    val config: AppSettings

    suspend fun updateStatus(status: Boolean)

    suspend fun fetchSuggestions(): List<String>

    suspend fun fetchAccount(): Result<AppSettings>

    /**
     * Success can still hold null, so callers must handle a missing profile.
     */
    suspend fun fetchProfile(): Result<AppInfo?>

    suspend fun refresh(): Result<Unit>

    fun observeAccount(): Flow<AppSettings>
}
