/*
 * Session storage contract with a synchronous logged-in flag that can be read and set, plus
 * suspending calls that clear page settings or fetch generic and savings page settings, each
 * wrapped in a Result.
 */
package app.session.api

import app.result.Result
import app.finance.Metadata
import app.home3.SavingsPageSettings

interface SessionStore {
    suspend fun clearPageSettings(): Result<Boolean>
    fun isLoggedIn(): Boolean
    fun setLoggedIn(value: Boolean)

    suspend fun fetchGenericPageSettings(): Result<Metadata>
    suspend fun fetchSavingsPageSettings(
        versionCode: Int,
        schemeId: String,
        sessionId: String
    ): Result<SavingsPageSettings>
}
