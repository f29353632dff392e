/*
 * Declares one suspend call that loads settings metadata wrapped in Result.
 */
package app.remote.api

import app.result.Result
import summary.MetadataResult

interface SettingsApi {
    suspend fun getSettings(): Result<MetadataResult>
}
